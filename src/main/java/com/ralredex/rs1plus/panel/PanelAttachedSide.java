package com.ralredex.rs1plus.panel;

import net.minecraft.core.Direction;

/**
 * Behavior for network nodes that live in a panel block and conduct only on one side: the side
 * derived from the panel's stored direction.
 */
public interface PanelAttachedSide {

    /** The panel's direction, stored in the block state. */
    Direction getDirection();

    /**
     * The side the node conducts on. For horizontal directions this is the opposite of the stored
     * direction; for vertical directions it is the stored direction itself.
     */
    default Direction getAttachedSide() {
        return attachedSideFor(getDirection());
    }

    /**
     * True for exactly one side. Every other side, including a null one, is refused.
     */
    default boolean canConduct(Direction direction) {
        return direction == getAttachedSide();
    }

    /**
     * For example, a stored NORTH conducts on SOUTH, while a stored DOWN conducts on DOWN.
     */
    static Direction attachedSideFor(Direction storedDirection) {
        return storedDirection.m_122434_() == Direction.Axis.Y ? storedDirection : storedDirection.m_122424_();
    }
}
