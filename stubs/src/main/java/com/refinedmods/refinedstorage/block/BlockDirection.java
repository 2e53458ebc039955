// Stand-in for Refined Storage's BlockDirection: which facings a block can have, as one shared property each.
package com.refinedmods.refinedstorage.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public enum BlockDirection {
    NONE(),
    ANY(Direction.values()),
    HORIZONTAL(Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST);

    private final DirectionProperty property;

    BlockDirection(Direction... allowed) {
        this.property = allowed.length == 0 ? null : DirectionProperty.create("direction", allowed);
    }

    public DirectionProperty getProperty() {
        return property;
    }
}
