/*
 * Crafting-grid panel block entity that passes GridType.CRAFTING to the shared panel base.
 */
package com.ralredex.rs1plus.blockentity;

import com.refinedmods.refinedstorage.api.network.grid.GridType;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class CraftingGridPanelBlockEntity extends AbstractPanelBlockEntity {
    public CraftingGridPanelBlockEntity(final BlockPos pos, final BlockState state) {
        super(GridType.CRAFTING, pos, state);
    }
}
