// Stand-in for Refined Storage's ExporterBlockEntity.
package com.refinedmods.refinedstorage.blockentity;

import com.refinedmods.refinedstorage.RSBlockEntities;
import com.refinedmods.refinedstorage.apiimpl.network.node.ExporterNetworkNode;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ExporterBlockEntity extends NetworkNodeBlockEntity<ExporterNetworkNode> {
    public ExporterBlockEntity(BlockPos pos, BlockState state) {
        super(RSBlockEntities.EXPORTER.get(), pos, state);
    }

    @Override
    public ExporterNetworkNode createNode(Level level, BlockPos pos) {
        return new ExporterNetworkNode(level, pos);
    }
}
