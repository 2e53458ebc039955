// Stand-in for Minecraft's BlockItem: places its block where the clicked face points, with the block's placement state.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Placement here needs an air target and skips Minecraft's entity-collision check, placement sound
 * and setPlacedBy call.
 */
public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    @Override
    public String getDescriptionId() {
        return block.getDescriptionId();
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        BlockPlaceContext place = new BlockPlaceContext(context);
        if (!place.m_43725_().m_8055_(place.m_8083_()).m_60795_()) {
            return InteractionResult.FAIL;
        }
        BlockState state = block.m_5573_(place);
        if (state == null) {
            return InteractionResult.FAIL;
        }
        place.m_43725_().m_7731_(place.m_8083_(), state, 11);
        if (place.m_43723_() == null || !place.m_43723_().m_150110_().f_35937_) {
            place.getItemInHand().m_41774_(1);
        }
        return InteractionResult.m_19078_(place.m_43725_().f_46443_);
    }
}
