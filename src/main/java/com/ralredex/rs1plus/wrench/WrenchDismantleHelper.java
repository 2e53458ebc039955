/*
 * Dismantles a Refined Storage block for a player and hands over its contents and the block
 * itself. tryDismantle checks the config switch and the network's BUILD permission before it
 * changes anything. It then empties the node's drops and builds the block's item, carrying
 * portable-grid data or the controller's network energy. Next it replaces the block, gives the
 * item and plays a sound. giveOrDrop puts each stack into the inventory and spawns any remainder
 * at the block.
 */
package com.ralredex.rs1plus.wrench;

import com.ralredex.rs1plus.config.RS1PlusCommonConfig;
import com.refinedmods.refinedstorage.api.network.INetwork;
import com.refinedmods.refinedstorage.api.network.node.INetworkNode;
import com.refinedmods.refinedstorage.api.network.security.Permission;
import com.refinedmods.refinedstorage.apiimpl.network.node.NetworkNode;
import com.refinedmods.refinedstorage.blockentity.ControllerBlockEntity;
import com.refinedmods.refinedstorage.blockentity.grid.portable.PortableGridBlockEntity;
import com.refinedmods.refinedstorage.util.LevelUtils;
import com.refinedmods.refinedstorage.util.NetworkUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

/**
 * Dismantles Refined Storage blocks with a wrench, handing the block and its contents to the player.
 */
public final class WrenchDismantleHelper {

    private WrenchDismantleHelper() {}

    /** Returns {@code true} if the block was successfully dismantled; {@code false} otherwise. */
    public static boolean tryDismantle(Player player, Level level, BlockPos pos, BlockState state) {
        // Returning false before any world change lets the listener leave the event alone.
        if (!RS1PlusCommonConfig.ENABLE_WRENCH_DISMANTLE.get()) {
            return false;
        }

        BlockEntity blockEntity = level.m_7702_(pos);
        if (blockEntity == null) {
            return false;
        }

        // Either value may be null; a node with no network skips the permission check entirely and
        // is dismantled.
        INetworkNode node = NetworkUtils.getNodeFromBlockEntity(blockEntity);
        INetwork network = NetworkUtils.getNetworkFromNode(node);

        if (network != null && !network.getSecurityManager().hasPermission(Permission.BUILD, player)) {
            // Refusal sends a message but changes nothing and returns false.
            LevelUtils.sendNoPermissionMessage(player);
            return false;
        }

        // Hand out the node's drops.
        if (node instanceof NetworkNode networkNode) {
            IItemHandler drops = networkNode.getDrops();
            if (drops != null) {
                for (int i = 0; i < drops.getSlots(); ++i) {
                    ItemStack extracted;
                    // A modifiable handler has each slot extracted in full for real (for example,
                    // 16 of 16 items), which empties it; any other handler only has a copy of its
                    // stack given.
                    if (drops instanceof IItemHandlerModifiable modifiable) {
                        extracted = modifiable.extractItem(i, modifiable.getStackInSlot(i).m_41613_(), false);
                    } else {
                        extracted = drops.getStackInSlot(i).m_41777_();
                    }
                    // Empty slots yield empty stacks and are skipped.
                    if (!extracted.m_41619_()) {
                        giveOrDrop(player, level, pos, extracted);
                    }
                }
            }
        }

        ItemStack pickedStack = new ItemStack(state.m_60734_());
        if (blockEntity instanceof PortableGridBlockEntity portableGrid) {
            portableGrid.applyDataFromBlockEntityToItem(pickedStack);
        } else if (blockEntity instanceof ControllerBlockEntity && network != null) {
            int energy = network.getEnergyStorage().getEnergyStored();
            pickedStack.getCapability(ForgeCapabilities.ENERGY).ifPresent((IEnergyStorage e) -> e.receiveEnergy(energy, false));
        }

        // This runs only after drops and item data have been read from blockEntity; flag 3 is
        // passed with the default state of Blocks.f_50016_.
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);

        // The block item goes through the same inventory-then-ground path as the drops.
        giveOrDrop(player, level, pos, pickedStack);

        level.m_5594_(null, pos, SoundEvents.f_12019_, SoundSource.BLOCKS, 1.0f, 1.0f);

        // True tells the listener to cancel the click.
        return true;
    }

    private static void giveOrDrop(Player player, Level level, BlockPos pos, ItemStack stack) {
        // Whatever m_36054_ leaves in the stack, all of it or the part that did not fit, is spawned
        // as an item entity at the block's centre, offset 0.5 on each axis.
        player.m_150109_().m_36054_(stack);
        if (!stack.m_41619_()) {
            level.m_7967_(new ItemEntity(level,
                    pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, stack));
        }
    }
}
