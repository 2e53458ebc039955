/*
 * Crafting-grid panel: passes the crafting grid type and its color to AbstractPanelBlock and
 * creates the crafting-grid panel block entity.
 */
package com.ralredex.rs1plus.block;

import com.ralredex.rs1plus.blockentity.CraftingGridPanelBlockEntity;
import com.refinedmods.refinedstorage.api.network.grid.GridType;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.RegistryObject;

public class CraftingGridPanelBlock extends AbstractPanelBlock {
    public CraftingGridPanelBlock(@Nullable DyeColor color) {
        super(GridType.CRAFTING, color);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new CraftingGridPanelBlockEntity(pos, state);
    }

    @Override
    public RegistryObject<? extends AbstractPanelBlock> panelForColor(DyeColor target) {
        // Light blue maps to the base crafting-grid panel, and every other color is looked up in
        // the dyed crafting-grid map.
        return target == DyeColor.LIGHT_BLUE
            ? ModBlocks.CRAFTING_GRID_PANEL
            : ModBlocks.CRAFTING_GRID_PANEL_COLORED.get(target);
    }
}
