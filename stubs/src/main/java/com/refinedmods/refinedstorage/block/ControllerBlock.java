// Stand-in for Refined Storage's ControllerBlock: placing it builds its network.
package com.refinedmods.refinedstorage.block;

import com.refinedmods.refinedstorage.api.util.Action;
import com.refinedmods.refinedstorage.blockentity.ControllerBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * No energy state property, unlike Refined Storage's controller, which shows its charge.
 */
public class ControllerBlock extends BaseBlock implements EntityBlock {
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new ControllerBlockEntity(pos, state);
    }

    @Override
    public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState) {
        if (!level.f_46443_ && level.m_7702_(pos) instanceof ControllerBlockEntity controller) {
            controller.getNetwork().getNodeGraph().invalidate(Action.PERFORM, level, pos);
        }
    }
}
