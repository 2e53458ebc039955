/*
 * Panel form of the Refined Storage crafting monitor, extending its block instead of the grid
 * block. It has the same optional dye color, any-direction facing, PanelPlacement shapes and
 * PanelColorSwap handling as the other panels, and creates its own block entity. On use on the
 * server it opens the crafting monitor screen from that block entity's node, and only for players
 * who hold both modify and autocrafting permission.
 */
package com.ralredex.rs1plus.block;

import com.ralredex.rs1plus.blockentity.CraftingMonitorPanelBlockEntity;
import com.ralredex.rs1plus.panel.PanelColorSwap;
import com.ralredex.rs1plus.panel.PanelPlacement;
import com.refinedmods.refinedstorage.RSContainerMenus;
import com.refinedmods.refinedstorage.api.network.security.Permission;
import com.refinedmods.refinedstorage.block.BlockDirection;
import com.refinedmods.refinedstorage.block.CraftingMonitorBlock;
import com.refinedmods.refinedstorage.container.factory.CraftingMonitorMenuProvider;
import com.refinedmods.refinedstorage.util.NetworkUtils;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.RegistryObject;

public class CraftingMonitorPanelBlock extends CraftingMonitorBlock implements PanelColorSwap.Host {
    /**
     * This class keeps its own copy of the any-direction property, which placement and shape
     * lookup both use.
     */
    private static final DirectionProperty DIRECTION_PROPERTY = BlockDirection.ANY.getProperty();

    @Nullable
    private final DyeColor color;

    /**
     * The parent constructor takes no arguments, so only the color is stored here.
     */
    public CraftingMonitorPanelBlock(@Nullable DyeColor color) {
        this.color = color;
    }

    @Override
    @Nullable
    public DyeColor getColor() {
        return color;
    }

    @Override
    public DirectionProperty getDirectionProperty() {
        return DIRECTION_PROPERTY;
    }

    @Override
    public BlockDirection getDirection() {
        return BlockDirection.ANY;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Facing comes from PanelPlacement and is set on the default state.
        return m_49966_().m_61124_(DIRECTION_PROPERTY, PanelPlacement.facingForPlacement(context));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Outline and collision share one PanelPlacement shape built from the facing.
        return PanelPlacement.shapeFor(state, DIRECTION_PROPERTY);
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return PanelPlacement.shapeFor(state, DIRECTION_PROPERTY);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // The use handler casts the block entity at this position to this type to reach its node.
        return new CraftingMonitorPanelBlockEntity(pos, state);
    }

    @Override
    public RegistryObject<? extends Block> panelForColor(DyeColor target) {
        // Light blue maps to the base crafting-monitor panel, and every other color is looked up
        // in the dyed crafting-monitor map.
        return target == DyeColor.LIGHT_BLUE
            ? ModBlocks.CRAFTING_MONITOR_PANEL
            : ModBlocks.CRAFTING_MONITOR_PANEL_COLORED.get(target);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack heldItem = player.m_21120_(hand);
        // A non-null result from PanelColorSwap ends the click before any screen opens.
        InteractionResult swapResult = PanelColorSwap.trySwapColor(this, state, level, pos, player, heldItem);
        if (swapResult != null) return swapResult;

        // Only the server opens the screen; the client returns SUCCESS.
        if (!level.f_46443_) {
            // The block entity is read before the permission check, so the lambda holds the same
            // instance that provides both the node and the menu's data source.
            CraftingMonitorPanelBlockEntity cmBe = (CraftingMonitorPanelBlockEntity) level.m_7702_(pos);
            // attempt opens the screen only with MODIFY and AUTOCRAFTING; the position is sent as
            // the screen's extra data.
            return NetworkUtils.attempt(level, pos, player,
                () -> NetworkHooks.openScreen((ServerPlayer) player, new CraftingMonitorMenuProvider(RSContainerMenus.CRAFTING_MONITOR.get(), cmBe.getNode(), cmBe), pos),
                Permission.MODIFY, Permission.AUTOCRAFTING);
        }

        return InteractionResult.SUCCESS;
    }
}
