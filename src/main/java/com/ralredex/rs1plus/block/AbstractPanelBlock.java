/*
 * Shared base for the grid-style panels that extend the Refined Storage grid block. It keeps an
 * optional dye color and a facing that may point in any of the six directions. Placement facing
 * and the outline and collision shapes come from PanelPlacement. On use it first offers
 * PanelColorSwap the chance to handle a held item, and only if that declines does it open the grid
 * screen on the server. Subclasses supply the block entity and the block for each dye color.
 */
package com.ralredex.rs1plus.block;

import com.ralredex.rs1plus.panel.PanelColorSwap;
import com.ralredex.rs1plus.panel.PanelPlacement;
import com.refinedmods.refinedstorage.api.network.grid.GridType;
import com.refinedmods.refinedstorage.apiimpl.API;
import com.refinedmods.refinedstorage.apiimpl.network.grid.factory.GridBlockGridFactory;
import com.refinedmods.refinedstorage.block.BlockDirection;
import com.refinedmods.refinedstorage.block.GridBlock;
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
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.RegistryObject;

/**
 * Shared behavior for all RS1+ panel blocks that extend a RS grid block and
 * implement {@link PanelColorSwap.Host}.
 */
public abstract class AbstractPanelBlock extends GridBlock implements PanelColorSwap.Host {
    /**
     * The same any-direction property is used for the block's direction and for placement, so the
     * facing written at placement is the one the shape lookup reads.
     */
    protected static final DirectionProperty DIRECTION_PROPERTY = BlockDirection.ANY.getProperty();

    /**
     * May be null; getColor hands it to PanelColorSwap as the block's current color.
     */
    @Nullable
    private final DyeColor color;

    protected AbstractPanelBlock(GridType type, @Nullable DyeColor color) {
        super(type);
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
        // The facing is chosen by PanelPlacement from the placement context and set on the default
        // state.
        return m_49966_().m_61124_(DIRECTION_PROPERTY, PanelPlacement.facingForPlacement(context));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Returns the same shape used for collision, so the outline matches what the player bumps
        // into.
        return PanelPlacement.shapeFor(state, DIRECTION_PROPERTY);
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return PanelPlacement.shapeFor(state, DIRECTION_PROPERTY);
    }

    @Override
    public abstract RegistryObject<? extends Block> panelForColor(DyeColor target);

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack heldItem = player.m_21120_(hand);
        // A non-null result means PanelColorSwap dealt with the held item, so the grid screen is
        // not opened on that click.
        InteractionResult swapResult = PanelColorSwap.trySwapColor(this, state, level, pos, player, heldItem);
        if (swapResult != null) return swapResult;

        // Only the server opens the grid, since this flag is true on the client; the client just
        // returns SUCCESS.
        if (!level.f_46443_) {
            // attemptModify opens the grid only when the player has modify permission on the
            // network at this position.
            return NetworkUtils.attemptModify(level, pos, player, () -> {
                API.instance().getGridManager().openGrid(GridBlockGridFactory.ID, (ServerPlayer) player, pos);
            });
        }

        return InteractionResult.SUCCESS;
    }
}
