/*
 * Chooses a panel's stored facing at placement and its outline shape.
 */
package com.ralredex.rs1plus.panel;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class PanelPlacement {

    private PanelPlacement() {
    }

    /**
     * Clicking a block's north face stores NORTH and clicking a top face stores DOWN.
     * PanelAttachedSide maps these to SOUTH and DOWN, which both face the clicked block.
     */
    public static Direction facingForPlacement(BlockPlaceContext context) {
        Direction clicked = context.m_43719_();
        // Vertical faces are flipped; horizontal faces are used as clicked.
        return (clicked == Direction.UP || clicked == Direction.DOWN) ? clicked.m_122424_() : clicked;
    }

    /**
     * Falls back to the NORTH shape when the state lacks the property.
     */
    public static VoxelShape shapeFor(BlockState state, DirectionProperty directionProperty) {
        Direction direction = state.m_61138_(directionProperty) ? state.m_61143_(directionProperty) : Direction.NORTH;
        return PanelShapes.forDirection(direction);
    }
}
