/*
 * Storage monitor block made into a wall-style panel that turns only on the horizontal plane.
 * Placement picks a horizontal facing, and both shape overrides build the panel footprint from
 * that facing through PanelPlacement. It creates a StorageMonitorPanelBlockEntity. On the server,
 * using it while sneaking opens the storage monitor screen, and using it otherwise deposits into
 * the monitor's node. Attacking it extracts through the face the player is looking at.
 */
package com.ralredex.rs1plus.block;

import com.ralredex.rs1plus.blockentity.StorageMonitorPanelBlockEntity;
import com.ralredex.rs1plus.panel.PanelPlacement;
import com.refinedmods.refinedstorage.apiimpl.network.node.StorageMonitorNetworkNode;
import com.refinedmods.refinedstorage.block.BlockDirection;
import com.refinedmods.refinedstorage.block.StorageMonitorBlock;
import com.refinedmods.refinedstorage.blockentity.StorageMonitorBlockEntity;
import com.refinedmods.refinedstorage.container.StorageMonitorContainerMenu;
import com.refinedmods.refinedstorage.container.factory.BlockEntityMenuProvider;
import com.refinedmods.refinedstorage.util.LevelUtils;
import com.refinedmods.refinedstorage.util.NetworkUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;

/**
 * Storage-monitor panel block with horizontal yaw placement and panel footprint.
 */
public class StorageMonitorPanelBlock extends StorageMonitorBlock {
    /**
     * The same property is written at placement and read by PanelPlacement.shapeFor, so it has to
     * match the HORIZONTAL direction returned by getDirection.
     */
    private static final DirectionProperty DIRECTION_PROPERTY =
        BlockDirection.HORIZONTAL.getProperty();

    @Override
    public BlockDirection getDirection() {
        return BlockDirection.HORIZONTAL;
    }

    @Override
    public BlockState m_5573_(final BlockPlaceContext context) {
        final Direction clicked = context.m_43719_();
        // Clicking a top or bottom face has no horizontal facing to use, so the panel takes the
        // opposite of the player's horizontal direction; a player facing north who clicks a floor
        // gets a panel facing south, toward them. Clicking the east side of a block gives facing
        // east.
        final Direction facing = clicked.m_122434_() == Direction.Axis.Y
            ? context.m_8125_().m_122424_()
            : clicked;
        return this.m_49966_().m_61124_(DIRECTION_PROPERTY, facing);
    }

    @Override
    public VoxelShape m_5940_(
        final BlockState state,
        final BlockGetter level,
        final BlockPos pos,
        final CollisionContext context
    ) {
        // Uses the same footprint as the other shape override, so what the player can target
        // matches what blocks movement.
        return PanelPlacement.shapeFor(state, DIRECTION_PROPERTY);
    }

    @Override
    public VoxelShape m_5939_(
        final BlockState state,
        final BlockGetter level,
        final BlockPos pos,
        final CollisionContext context
    ) {
        return PanelPlacement.shapeFor(state, DIRECTION_PROPERTY);
    }

    @Override
    public BlockEntity m_142194_(final BlockPos pos, final BlockState state) {
        return new StorageMonitorPanelBlockEntity(pos, state);
    }

    @Override
    public InteractionResult m_6227_(
        final BlockState state,
        final Level level,
        final BlockPos pos,
        final Player player,
        final InteractionHand hand,
        final BlockHitResult hit
    ) {
        final ItemStack heldItem = player.m_21120_(hand);

        // The client only reports success; all deposits, extraction and screen opening happen in
        // the server-side call.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }

        // Sneaking opens the monitor's configuration screen instead of depositing; the screen is
        // opened inside NetworkUtils.attemptModify, and its result is returned.
        if (player.m_6047_()) {
            return NetworkUtils.attemptModify(level, pos, player, () -> NetworkHooks.openScreen(
                (ServerPlayer) player,
                new BlockEntityMenuProvider<StorageMonitorBlockEntity>(
                    Component.m_237115_("gui.refinedstorage.storage_monitor"),
                    (entity, windowId, inventory, playerEntity) -> new StorageMonitorContainerMenu(entity, player, windowId),
                    pos
                ),
                pos
            ));
        }

        // The cast relies on this block creating a StorageMonitorPanelBlockEntity, which extends
        // StorageMonitorBlockEntity.
        final StorageMonitorNetworkNode networkNode = (StorageMonitorNetworkNode) ((StorageMonitorBlockEntity) level.m_7702_(pos))
            .getNode();

        // An empty hand deposits all through depositAll, while a held stack is deposited on its
        // own.
        return heldItem.m_41619_() ? networkNode.depositAll(player) : networkNode.deposit(player, heldItem);
    }

    @Override
    public void m_6256_(
        final BlockState state,
        final Level level,
        final BlockPos pos,
        final Player player
    ) {
        // The parent attack logic runs first on both sides; only the server continues to
        // extraction.
        super.m_6256_(state, level, pos, player);

        if (level.f_46443_) {
            return;
        }

        // The ray trace supplies the face being looked at; any result that is not a block hit
        // stops here without extracting.
        final HitResult result = LevelUtils.rayTracePlayer(level, player);

        if (!(result instanceof BlockHitResult blockHit)) {
            return;
        }

        // The hit face is passed to extract together with the player.
        final StorageMonitorBlockEntity monitor = (StorageMonitorBlockEntity) level.m_7702_(pos);
        ((StorageMonitorNetworkNode) monitor.getNode()).extract(player, blockHit.m_82434_());
    }
}
