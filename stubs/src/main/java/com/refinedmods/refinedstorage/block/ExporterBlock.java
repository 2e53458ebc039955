// Stand-in for Refined Storage's ExporterBlock.
package com.refinedmods.refinedstorage.block;

import com.refinedmods.refinedstorage.blockentity.ExporterBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Unlike Refined Storage's exporter, clicking this opens no menu.
 */
public class ExporterBlock extends NetworkNodeBlock {
    @Override
    public BlockDirection getDirection() {
        return BlockDirection.ANY;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new ExporterBlockEntity(pos, state);
    }
}
