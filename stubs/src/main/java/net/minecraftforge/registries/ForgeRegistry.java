// Stand-in for Forge's ForgeRegistry: entries by key and keys by entry; block items fill Item.BY_BLOCK.
package net.minecraftforge.registries;

import java.util.*;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;

public class ForgeRegistry<V> implements IForgeRegistry<V>, Registry<V> {
    private static final ResourceLocation DEFAULT_KEY = new ResourceLocation("minecraft", "air");
    private final Map<ResourceLocation, V> byKey = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();

    /**
     * Accepts entries at any time; Forge's registry throws once it is locked after registration.
     */
    @Override
    public void register(ResourceLocation key, V value) {
        if (byKey.containsKey(key)) {
            throw new IllegalStateException("Duplicate registration " + key);
        }
        byKey.put(key, value);
        keys.put(value, key);
        if (value instanceof BlockItem blockItem) {
            Item.f_41373_.put(blockItem.getBlock(), blockItem);
        }
    }

    @Override
    public ResourceLocation getKey(V value) {
        return keys.get(value);
    }

    @Override
    public ResourceLocation m_7981_(V value) {
        return getKey(value);
    }

    @Override
    public V getValue(ResourceLocation key) {
        return byKey.getOrDefault(key, byKey.get(DEFAULT_KEY));
    }

    public Map<ResourceLocation, V> entries() {
        return byKey;
    }
}
