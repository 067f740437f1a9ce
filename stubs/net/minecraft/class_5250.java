package net.minecraft;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

/** Stand-in for the game's translatable text: a key with no entry reads as the key itself. */
public class class_5250 implements class_2561 {
    private static Map<String, String> language;
    private final String key;

    class_5250(String key) {
        this.key = key;
    }

    @Override
    public String method_10851() {
        if (language == null) language = loadLanguage();
        return language.getOrDefault(key, key);
    }

    /** The game's own entry, then each loaded mod's assets/<id>/lang/en_us.json. */
    private static Map<String, String> loadLanguage() {
        // Only gui.done is built in, so any other key of the game reads as the key itself.
        Map<String, String> entries = new HashMap<>(Map.of("gui.done", "Done"));
        for (var mod : FabricLoader.getInstance().mods) {
            // Only en_us files are read here, whatever language the game is set to.
            InputStream in = class_5250.class.getResourceAsStream(
                    "/assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
            if (in == null) continue;
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                JsonParser.parseReader(reader).getAsJsonObject()
                        .entrySet().forEach(e -> entries.put(e.getKey(), e.getValue().getAsString()));
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read the language of " + mod.get("id"), e);
            }
        }
        return entries;
    }
}
