// Stand-in for Minecraft's Camera: at the player's eyes.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

public class Camera {
    private final Minecraft minecraft;

    public Camera(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public Vec3 m_90583_() {
        return minecraft.f_91074_ == null ? new Vec3(0, 0, 0) : minecraft.f_91074_.getEyePosition();
    }
}
