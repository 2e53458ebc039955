/*
 * Fluid-grid panel: passes the fluid grid type and its color to AbstractPanelBlock and creates the
 * fluid-grid panel block entity.
 */
package com.ralredex.rs1plus.block;

import com.ralredex.rs1plus.blockentity.FluidGridPanelBlockEntity;
import com.refinedmods.refinedstorage.api.network.grid.GridType;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.RegistryObject;

public class FluidGridPanelBlock extends AbstractPanelBlock {
    public FluidGridPanelBlock(@Nullable DyeColor color) {
        super(GridType.FLUID, color);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new FluidGridPanelBlockEntity(pos, state);
    }

    @Override
    public RegistryObject<? extends AbstractPanelBlock> panelForColor(DyeColor target) {
        // Light blue maps to the base fluid-grid panel, and every other color is looked up in the
        // dyed fluid-grid map.
        return target == DyeColor.LIGHT_BLUE
            ? ModBlocks.FLUID_GRID_PANEL
            : ModBlocks.FLUID_GRID_PANEL_COLORED.get(target);
    }
}
