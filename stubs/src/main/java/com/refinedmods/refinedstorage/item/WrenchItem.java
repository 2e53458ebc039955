// Stand-in for Refined Storage's WrenchItem: turns the clicked RS block to its next facing.
package com.refinedmods.refinedstorage.item;

import com.refinedmods.refinedstorage.block.*;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class WrenchItem extends Item {
    public WrenchItem() {
        super(new Item.Properties().m_41487_(1));
    }

    @Override
    public InteractionResult onItemUseFirst(ItemStack stack, UseOnContext context) {
        BlockState state = context.m_43725_().m_8055_(context.m_8083_());
        if (!(state.m_60734_() instanceof BaseBlock block) || block.getDirection() == BlockDirection.NONE) {
            return InteractionResult.PASS;
        }
        if (!context.m_43725_().f_46443_) {
            DirectionProperty property = block.getDirection().getProperty();
            List<Direction> values = property.getPossibleValues();
            Direction next = values.get((values.indexOf(state.m_61143_(property)) + 1) % values.size());
            context.m_43725_().m_46597_(context.m_8083_(), state.m_61124_(property, next));
        }
        return InteractionResult.m_19078_(context.m_43725_().f_46443_);
    }
}
