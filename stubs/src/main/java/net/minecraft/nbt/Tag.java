// Stand-in for Minecraft's NBT Tag: a value that can be stored in a compound or list and deep-copied.
package net.minecraft.nbt;

public interface Tag {
    Tag copy();
}
