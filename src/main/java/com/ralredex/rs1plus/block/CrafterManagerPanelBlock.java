/*
 * Panel form of the Refined Storage crafter manager, extending its block instead of the grid
 * block. It has the same optional dye color, any-direction facing, PanelPlacement shapes and
 * PanelColorSwap handling as the grid panels, and creates its own block entity. On use on the
 * server it opens the crafter manager screen, and only for players who hold both modify and
 * autocrafting permission.
 */
package com.ralredex.rs1plus.block;

import com.ralredex.rs1plus.blockentity.CrafterManagerPanelBlockEntity;
import com.ralredex.rs1plus.panel.PanelColorSwap;
import com.ralredex.rs1plus.panel.PanelPlacement;
import com.refinedmods.refinedstorage.api.network.security.Permission;
import com.refinedmods.refinedstorage.block.BlockDirection;
import com.refinedmods.refinedstorage.block.CrafterManagerBlock;
import com.refinedmods.refinedstorage.blockentity.CrafterManagerBlockEntity;
import com.refinedmods.refinedstorage.container.factory.CrafterManagerMenuProvider;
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

public class CrafterManagerPanelBlock extends CrafterManagerBlock implements PanelColorSwap.Host {
    /**
     * This class keeps its own copy of the any-direction property, and placement and shape lookup
     * both read it.
     */
    private static final DirectionProperty DIRECTION_PROPERTY = BlockDirection.ANY.getProperty();

    @Nullable
    private final DyeColor color;

    /**
     * The parent constructor takes no arguments, so only the color is stored here.
     */
    public CrafterManagerPanelBlock(@Nullable DyeColor color) {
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
        // Facing is taken from PanelPlacement; the rest of the state keeps its defaults.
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

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // The use handler casts the block entity at this position to CrafterManagerBlockEntity, so
        // this must create a subtype of it.
        return new CrafterManagerPanelBlockEntity(pos, state);
    }

    @Override
    public RegistryObject<? extends Block> panelForColor(DyeColor target) {
        // Light blue maps to the base panel, and every other color is looked up in the dyed map;
        // for example RED gives the RED entry of that map.
        return target == DyeColor.LIGHT_BLUE
            ? ModBlocks.CRAFTER_MANAGER_PANEL
            : ModBlocks.CRAFTER_MANAGER_PANEL_COLORED.get(target);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack heldItem = player.m_21120_(hand);
        // If PanelColorSwap handles the held item, its result ends the click before any screen
        // opens.
        InteractionResult swapResult = PanelColorSwap.trySwapColor(this, state, level, pos, player, heldItem);
        if (swapResult != null) return swapResult;

        // Only the server opens the screen; the client returns SUCCESS.
        if (!level.f_46443_) {
            // attempt runs the action only if the player has both MODIFY and AUTOCRAFTING on the
            // network.
            return NetworkUtils.attempt(level, pos, player,
                () -> NetworkHooks.openScreen((ServerPlayer) player, new CrafterManagerMenuProvider((CrafterManagerBlockEntity) level.m_7702_(pos)), buf -> {
                    CrafterManagerMenuProvider.writeToBuffer(buf, level, pos);
                }),
                Permission.MODIFY, Permission.AUTOCRAFTING);
        }

        return InteractionResult.SUCCESS;
    }
}
