// Stand-in for Minecraft's Language: English text for translation keys, read from assets/<namespace>/lang/en_us.json on the class path.
package net.minecraft.locale;

import com.google.gson.JsonParser;

import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

public final class Language {
    private static final Map<String, String> TEXT = new ConcurrentHashMap<>();
    private static final Set<String> LOADED = Collections.synchronizedSet(new HashSet<>());

    private Language() {
    }

    /** Keys read "kind.namespace.rest", so the namespace tells which lang files to read. */
    public static String getOrDefault(String key) {
        String[] parts = key.split("\\.");
        if (parts.length > 1 && LOADED.add(parts[1])) {
            load(parts[1]);
        }
        return TEXT.getOrDefault(key, key);
    }

    private static void load(String namespace) {
        try {
            for (URL url : Collections.list(Language.class.getClassLoader().getResources("assets/" + namespace + "/lang/en_us.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(e -> TEXT.put(e.getKey(), e.getValue().getAsString()));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
