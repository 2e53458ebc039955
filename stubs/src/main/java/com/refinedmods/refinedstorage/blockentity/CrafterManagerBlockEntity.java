// Stand-in for Refined Storage's CrafterManagerBlockEntity.
package com.refinedmods.refinedstorage.blockentity;

import com.refinedmods.refinedstorage.RSBlockEntities;
import com.refinedmods.refinedstorage.apiimpl.network.node.CrafterManagerNetworkNode;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class CrafterManagerBlockEntity extends NetworkNodeBlockEntity<CrafterManagerNetworkNode> {
    public CrafterManagerBlockEntity(BlockPos pos, BlockState state) {
        super(RSBlockEntities.CRAFTER_MANAGER.get(), pos, state);
    }

    @Override
    public CrafterManagerNetworkNode createNode(Level level, BlockPos pos) {
        return new CrafterManagerNetworkNode(level, pos);
    }
}
