/*
 * Pattern-grid panel block. It passes GridType.PATTERN and an optional dye color to
 * AbstractPanelBlock, creates a PatternGridPanelBlockEntity for its position, and maps each dye
 * color back to the registered pattern panel of that color.
 */
package com.ralredex.rs1plus.block;

import com.ralredex.rs1plus.blockentity.PatternGridPanelBlockEntity;
import com.refinedmods.refinedstorage.api.network.grid.GridType;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.RegistryObject;

public class PatternGridPanelBlock extends AbstractPanelBlock {
    public PatternGridPanelBlock(@Nullable final DyeColor color) {
        super(GridType.PATTERN, color);
    }

    public BlockEntity m_142194_(final BlockPos pos, final BlockState state) {
        return new PatternGridPanelBlockEntity(pos, state);
    }

    @Override
    public RegistryObject<? extends AbstractPanelBlock> panelForColor(final DyeColor color) {
        // LIGHT_BLUE returns the uncolored default panel because ModBlocks registers no LIGHT_BLUE
        // variant; any other color is looked up in the colored map.
        return color == DyeColor.LIGHT_BLUE ? ModBlocks.PATTERN_GRID_PANEL : ModBlocks.PATTERN_GRID_PANEL_COLORED.get(color);
    }
}
