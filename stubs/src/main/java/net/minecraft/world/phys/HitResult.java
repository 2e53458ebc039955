// Stand-in for Minecraft's HitResult: where a ray met something.
package net.minecraft.world.phys;

public abstract class HitResult {
}
