// Stand-in for Minecraft's SoundEvents: the sound the wrench dismantle plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent f_12019_ = new SoundEvent(new ResourceLocation("entity.item.pickup"));

    private SoundEvents() {
    }
}
