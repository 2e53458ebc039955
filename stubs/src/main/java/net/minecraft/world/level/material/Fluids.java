// Stand-in for Minecraft's Fluids: no fluid, water and lava.
package net.minecraft.world.level.material;

import net.minecraft.resources.ResourceLocation;

public final class Fluids {
    public static final Fluid EMPTY = new Fluid(new ResourceLocation("block/air"), 0);
    public static final Fluid WATER = new Fluid(new ResourceLocation("block/water_still"), 0xFF3F76E4);
    public static final Fluid LAVA = new Fluid(new ResourceLocation("block/lava_still"), 0xFFFFFFFF);

    private Fluids() {
    }
}
