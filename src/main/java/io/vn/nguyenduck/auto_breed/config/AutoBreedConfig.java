/*
 * Holds the four settings in one shared instance and maps it to autobreed.json in the Fabric
 * config directory using Gson. load copies parsed values into INSTANCE, or writes the defaults
 * when the file is missing. save writes INSTANCE back and also empties FeedQueue when enabled is
 * false.
 */
package io.vn.nguyenduck.auto_breed.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import io.vn.nguyenduck.auto_breed.AutoBreedClient;
import io.vn.nguyenduck.auto_breed.FeedQueue;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public class AutoBreedConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final File FILE = FabricLoader.getInstance()
            .getConfigDir()
            .resolve("autobreed.json")
            .toFile();

    public boolean enabled = true;
    public int baseDelayTicks = 6;
    public int randomDelayTicks = 2;
    public double breedRange = 3.5;

    public static final AutoBreedConfig INSTANCE = new AutoBreedConfig();

    /**
     * Copies field by field instead of replacing the object, because CONFIG and the config screen
     * hold references to INSTANCE.
     */
    private void from(AutoBreedConfig newConfig) {
        this.enabled = newConfig.enabled;
        this.baseDelayTicks = newConfig.baseDelayTicks;
        this.randomDelayTicks = newConfig.randomDelayTicks;
        this.breedRange = newConfig.breedRange;
    }

    public void load() {
        if (FILE.exists()) {
            try (FileReader reader = new FileReader(FILE)) {
                // Gson builds the object through the no-argument constructor, so keys missing from
                // the file keep the field defaults.
                AutoBreedConfig loaded = GSON.fromJson(reader, AutoBreedConfig.class);
                // An empty file yields null; keep the defaults then
                if (loaded != null) this.from(loaded);
            } catch (IOException | JsonParseException e) {
                AutoBreedClient.LOGGER.error(e.getLocalizedMessage(), e);
            }
        } else {
            save();
        }
    }

    public void save() {
        if (!enabled) FeedQueue.clear();
        FILE.getParentFile().mkdirs();
        try(FileWriter writer = new FileWriter(FILE)) {
            GSON.toJson(INSTANCE, writer);
        }catch (IOException e) {
            AutoBreedClient.LOGGER.error(e.getLocalizedMessage(), e);
        }
    }
}
