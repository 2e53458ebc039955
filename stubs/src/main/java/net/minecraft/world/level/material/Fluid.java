// Stand-in for Minecraft's Fluid: a fluid with the still texture and tint the client draws it with.
package net.minecraft.world.level.material;

import net.minecraft.resources.ResourceLocation;

public class Fluid {
    private final String name;
    private final ResourceLocation stillTexture;
    private final int tint;

    public Fluid(String name, ResourceLocation stillTexture, int tint) {
        this.name = name;
        this.stillTexture = stillTexture;
        this.tint = tint;
    }

    public String getName() { return name; }
    public ResourceLocation getStillTexture() { return stillTexture; }
    public int getTint() { return tint; }
}
