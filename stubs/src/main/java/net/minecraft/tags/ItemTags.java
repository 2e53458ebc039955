// Stand-in for Minecraft's ItemTags (with Forge's create): item tags from data/<namespace>/tags/items/<path>.json.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraft.world.item.Item;

import standin.Resources;

/**
 * Tags here are read straight from the JSON files on first lookup and cached with no reload, and
 * entries written as objects with id and required, which Minecraft accepts, are not handled.
 */
public final class ItemTags {
    private static final ResourceKey<Registry<Item>> ITEM = ResourceKey.createRegistryKey("item");
    private static final Map<ResourceLocation, Set<ResourceLocation>> ENTRIES = new ConcurrentHashMap<>();

    private ItemTags() {
    }

    public static TagKey<Item> create(ResourceLocation location) {
        return new TagKey<>(ITEM, location);
    }

    /** The item ids in a tag, other tags ("#ns:path") included through their own entries. */
    public static Set<ResourceLocation> entries(ResourceLocation tag) {
        Set<ResourceLocation> found = ENTRIES.get(tag);
        if (found == null) {
            found = new HashSet<>();
            for (JsonObject json : Resources.json("data/" + tag.m_135827_() + "/tags/items/" + tag.getPath() + ".json")) {
                for (JsonElement value : json.getAsJsonArray("values")) {
                    String id = value.getAsString();
                    if (id.startsWith("#")) {
                        found.addAll(entries(new ResourceLocation(id.substring(1))));
                    } else {
                        found.add(new ResourceLocation(id));
                    }
                }
            }
            ENTRIES.put(tag, found);
        }
        return found;
    }
}
