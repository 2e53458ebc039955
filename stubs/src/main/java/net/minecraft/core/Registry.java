// Stand-in for Minecraft's Registry: gives the key an entry is registered under.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

public interface Registry<T> {
    ResourceLocation m_7981_(T value);
}
