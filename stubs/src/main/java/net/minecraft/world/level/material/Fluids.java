// Stand-in for Minecraft's Fluids: no fluid, water and lava.
package net.minecraft.world.level.material;

import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;

public final class Fluids {
    public static final Fluid EMPTY = new Fluid("empty", new ResourceLocation("block/air"), 0);
    public static final Fluid WATER = new Fluid("water", new ResourceLocation("block/water_still"), 0xFF3F76E4);
    public static final Fluid LAVA = new Fluid("lava", new ResourceLocation("block/lava_still"), 0xFFFFFFFF);

    private Fluids() {
    }

    public static Fluid byName(String name) {
        return Stream.of(WATER, LAVA).filter(f -> f.getName().equals(name)).findFirst().orElse(EMPTY);
    }
}
