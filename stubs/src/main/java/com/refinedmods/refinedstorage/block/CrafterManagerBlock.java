// Stand-in for Refined Storage's CrafterManagerBlock.
package com.refinedmods.refinedstorage.block;

import com.refinedmods.refinedstorage.blockentity.CrafterManagerBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Unlike Refined Storage's crafter manager, clicking this block opens no menu.
 */
public class CrafterManagerBlock extends NetworkNodeBlock {
    @Override
    public BlockDirection getDirection() {
        return BlockDirection.HORIZONTAL;
    }

    @Override
    public boolean hasConnectedState() {
        return true;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new CrafterManagerBlockEntity(pos, state);
    }
}
