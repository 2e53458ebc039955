// Stand-in for Minecraft's StateDefinition: the builder a block lists its state properties in.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.world.level.block.state.properties.Property;

public final class StateDefinition {
    private StateDefinition() {
    }

    public static class Builder<O, S> {
        private final Map<Property<?>, Comparable<?>> defaults = new LinkedHashMap<>();

        public Builder<O, S> add(Property<?>... properties) {
            for (Property<?> property : properties) {
                // Re-adding a property overwrites it; Minecraft's builder throws on duplicate
                // names.
                defaults.put(property, property.getPossibleValues().get(0));
            }
            return this;
        }

        public Map<Property<?>, Comparable<?>> defaults() {
            return defaults;
        }
    }
}
