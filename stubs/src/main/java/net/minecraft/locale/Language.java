// Stand-in for Minecraft's Language: English text for translation keys, from assets/<namespace>/lang/en_us.json.
package net.minecraft.locale;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

import standin.Resources;

public final class Language {
    private static final Map<String, String> TEXT = new ConcurrentHashMap<>();
    private static final Set<String> LOADED = ConcurrentHashMap.newKeySet();

    private Language() {
    }

    /** Keys read "kind.namespace.rest", so the namespace tells which lang files to read. */
    public static String getOrDefault(String key) {
        String[] parts = key.split("\\.");
        if (parts.length > 1 && LOADED.add(parts[1])) {
            Resources.json("assets/" + parts[1] + "/lang/en_us.json")
                .forEach(lang -> lang.entrySet().forEach(e -> TEXT.put(e.getKey(), e.getValue().getAsString())));
        }
        return TEXT.getOrDefault(key, key);
    }
}
