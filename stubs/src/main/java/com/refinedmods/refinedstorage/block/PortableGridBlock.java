// Stand-in for Refined Storage's PortableGridBlock: a grid with its own storage and energy, on no network.
package com.refinedmods.refinedstorage.block;

import com.refinedmods.refinedstorage.blockentity.grid.portable.PortableGridBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class PortableGridBlock extends BaseBlock implements EntityBlock {
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new PortableGridBlockEntity(pos, state);
    }
}
