// Stand-in for Minecraft's Fluid: a fluid with the still texture and tint the client draws it with.
package net.minecraft.world.level.material;

import net.minecraft.resources.ResourceLocation;

public class Fluid {
    private final ResourceLocation stillTexture;
    private final int tint;

    public Fluid(ResourceLocation stillTexture, int tint) {
        this.stillTexture = stillTexture;
        this.tint = tint;
    }

    public ResourceLocation getStillTexture() { return stillTexture; }
    public int getTint() { return tint; }
}
