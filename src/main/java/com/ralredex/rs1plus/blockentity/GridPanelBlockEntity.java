/*
 * Item-grid panel block entity that passes GridType.NORMAL to the shared panel base.
 */
package com.ralredex.rs1plus.blockentity;

import com.refinedmods.refinedstorage.api.network.grid.GridType;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class GridPanelBlockEntity extends AbstractPanelBlockEntity {
    public GridPanelBlockEntity(final BlockPos pos, final BlockState state) {
        super(GridType.NORMAL, pos, state);
    }
}
