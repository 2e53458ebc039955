// Stand-in for Minecraft's CreativeModeTab: only its registry key is used.
package net.minecraft.world.item;

public class CreativeModeTab {
}
