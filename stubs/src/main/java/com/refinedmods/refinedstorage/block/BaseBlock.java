// Stand-in for Refined Storage's BaseBlock: a block whose facing property comes from getDirection().
package com.refinedmods.refinedstorage.block;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.*;

public abstract class BaseBlock extends Block {
    public BlockDirection getDirection() {
        return BlockDirection.NONE;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        if (getDirection() != BlockDirection.NONE) {
            builder.add(getDirection().getProperty());
        }
    }

    /** ANY faces the clicked face; HORIZONTAL faces the player. */
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        return switch (getDirection()) {
            case NONE -> m_49966_();
            case ANY -> m_49966_().m_61124_(getDirection().getProperty(), context.m_43719_());
            case HORIZONTAL -> m_49966_().m_61124_(getDirection().getProperty(), context.m_8125_().m_122424_());
        };
    }
}
