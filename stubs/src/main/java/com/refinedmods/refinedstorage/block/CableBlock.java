// Stand-in for Refined Storage's CableBlock: conducts on every side.
package com.refinedmods.refinedstorage.block;

import com.refinedmods.refinedstorage.blockentity.CableBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * No per-side connection states, unlike Refined Storage's cable.
 */
public class CableBlock extends NetworkNodeBlock {
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new CableBlockEntity(pos, state);
    }
}
