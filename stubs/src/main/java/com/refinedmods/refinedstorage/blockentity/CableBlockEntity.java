// Stand-in for Refined Storage's CableBlockEntity.
package com.refinedmods.refinedstorage.blockentity;

import com.refinedmods.refinedstorage.RSBlockEntities;
import com.refinedmods.refinedstorage.apiimpl.network.node.CableNetworkNode;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class CableBlockEntity extends NetworkNodeBlockEntity<CableNetworkNode> {
    public CableBlockEntity(BlockPos pos, BlockState state) {
        super(RSBlockEntities.CABLE.get(), pos, state);
    }

    @Override
    public CableNetworkNode createNode(Level level, BlockPos pos) {
        return new CableNetworkNode(level, pos);
    }
}
