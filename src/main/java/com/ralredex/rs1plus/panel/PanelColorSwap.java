/*
 * Recolors a panel when a player uses a dye on it by swapping in the host's block for that color,
 * carrying over the direction and, when the host asks, the connected flag. On the server, the node
 * registered at the position is read before the swap and set back after it. The manager is then
 * marked for saving, and the old network's node graph is rebuilt. One dye is used up on the server
 * unless the player's abilities flag checked here is set. A null result means the interaction was
 * not handled.
 */
package com.ralredex.rs1plus.panel;

import com.refinedmods.refinedstorage.api.network.INetwork;
import com.refinedmods.refinedstorage.api.network.node.INetworkNode;
import com.refinedmods.refinedstorage.api.network.node.INetworkNodeManager;
import com.refinedmods.refinedstorage.api.util.Action;
import com.refinedmods.refinedstorage.apiimpl.API;
import com.refinedmods.refinedstorage.block.NetworkNodeBlock;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraftforge.registries.RegistryObject;

/**
 * Dye-recolor behavior shared across the panel blocks. The block each color maps to is provided
 * by {@link Host#panelForColor(DyeColor)}.
 */
public final class PanelColorSwap {

    /** The contract a panel block must satisfy to delegate to {@link #trySwapColor}. */
    public interface Host {
        @Nullable
        DyeColor getColor();

        DirectionProperty getDirectionProperty();

        boolean hasConnectedState();

        /** The panel block for {@code color}, or {@code null} to refuse the recolor. */
        @Nullable
        RegistryObject<? extends Block> panelForColor(DyeColor color);
    }

    private PanelColorSwap() {
    }

    @Nullable
    public static InteractionResult trySwapColor(Host host, BlockState state, Level level, BlockPos pos, Player player, ItemStack heldItem) {
        if (heldItem.m_41720_() instanceof DyeItem dyeItem) {
            DyeColor newColor = dyeItem.m_41089_();
            // A null color counts as light blue, so light blue dye on an uncolored panel returns
            // null and changes nothing.
            DyeColor currentColor = host.getColor() == null ? DyeColor.LIGHT_BLUE : host.getColor();

            if (newColor == currentColor) {
                return null;
            }

            RegistryObject<? extends Block> target = host.panelForColor(newColor);
            // An absent or unregistered target refuses the recolor without using up the dye.
            if (target == null || !target.isPresent()) {
                return null;
            }

            DirectionProperty dirProp = host.getDirectionProperty();
            // Built from the target's default state, so only the direction and, when enabled,
            // CONNECTED carry over.
            BlockState newState = target.get().m_49966_()
                .m_61124_(dirProp, state.m_61143_(dirProp));

            if (host.hasConnectedState()) {
                newState = newState.m_61124_(NetworkNodeBlock.CONNECTED, state.m_61143_(NetworkNodeBlock.CONNECTED));
            }

            // Keep the existing node registered at this position across the block state swap.
            INetworkNodeManager manager = level.f_46443_ ? null : API.instance().getNetworkNodeManager((ServerLevel) level);
            // Read before the block state changes so that the same node object and its network can
            // be put back afterwards. On the client the manager is null and this is skipped.
            INetworkNode oldNode = manager != null ? manager.getNode(pos) : null;
            INetwork oldNetwork = oldNode != null ? oldNode.getNetwork() : null;

            level.m_46597_(pos, newState);

            if (manager != null && oldNode != null) {
                manager.setNode(pos, oldNode);
                manager.markForSaving();

                // Rebuild the node graph of the network the node belonged to.
                if (oldNetwork != null) {
                    oldNetwork.getNodeGraph().invalidate(Action.PERFORM, oldNetwork.getLevel(), oldNetwork.getPosition());
                }
            }

            // The dye shrinks only on the server, and only when the player's abilities flag is
            // false.
            if (!level.f_46443_ && !player.m_150110_().f_35937_) {
                heldItem.m_41774_(1);
            }

            return InteractionResult.m_19078_(level.f_46443_);
        }

        return null;
    }
}
