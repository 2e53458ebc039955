// Stand-in for Minecraft's BlockEntityType: the blocks whose block entity it may be.
package net.minecraft.world.level.block.entity;

import java.util.Set;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityType<T extends BlockEntity> {
    private final Set<Block> f_58915_;

    public BlockEntityType(Set<Block> validBlocks) {
        this.f_58915_ = validBlocks;
    }

    public boolean isValid(BlockState state) {
        return f_58915_.contains(state.m_60734_());
    }
}
