// Stand-in for Refined Storage's StorageMonitorBlock.
package com.refinedmods.refinedstorage.block;

import com.refinedmods.refinedstorage.blockentity.StorageMonitorBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Unlike Refined Storage's storage monitor, this block handles no clicks.
 */
public class StorageMonitorBlock extends NetworkNodeBlock {
    @Override
    public BlockDirection getDirection() {
        return BlockDirection.HORIZONTAL;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new StorageMonitorBlockEntity(pos, state);
    }
}
