/*
 * Plain grid panel: passes the normal grid type and its color to AbstractPanelBlock and creates
 * the grid panel block entity.
 */
package com.ralredex.rs1plus.block;

import com.ralredex.rs1plus.blockentity.GridPanelBlockEntity;
import com.refinedmods.refinedstorage.api.network.grid.GridType;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.RegistryObject;

public class GridPanelBlock extends AbstractPanelBlock {
    public GridPanelBlock(@Nullable DyeColor color) {
        super(GridType.NORMAL, color);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new GridPanelBlockEntity(pos, state);
    }

    @Override
    public RegistryObject<? extends AbstractPanelBlock> panelForColor(DyeColor target) {
        // Light blue maps to the base grid panel, and every other color is looked up in the dyed
        // grid map.
        return target == DyeColor.LIGHT_BLUE
            ? ModBlocks.GRID_PANEL
            : ModBlocks.GRID_PANEL_COLORED.get(target);
    }
}
