/*
 * Checks how load fills the singleton config from the file. An empty file, a partial file and a
 * malformed file all leave every absent or unreadable value at its default.
 */
package io.vn.nguyenduck.auto_breed.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import launcher.Launcher;
import org.junit.jupiter.api.Test;

class AutoBreedConfigTest {
    @Test
    void loadKeepsTheDefaultsForMissingKeysAndEmptyOrMalformedFiles() throws Exception {
        AutoBreedConfig config = AutoBreedConfig.INSTANCE;
        Files.createDirectories(Launcher.CONFIG_FILE.getParent());
        Files.writeString(Launcher.CONFIG_FILE, "");
        config.load();
        assertEquals(6, config.baseDelayTicks);

        // The 9 set here must come back as the default 2. This shows that load restores defaults
        // for keys absent from the file rather than keeping the value in memory.
        config.randomDelayTicks = 9;
        Files.writeString(Launcher.CONFIG_FILE, "{\"enabled\": false, \"breedRange\": 5.0}");
        config.load();
        assertFalse(config.enabled);
        assertEquals(5.0, config.breedRange);
        assertEquals(6, config.baseDelayTicks);
        assertEquals(2, config.randomDelayTicks);

        // The JSON is cut off, so parsing fails and baseDelayTicks stays at its default of 6
        // instead of taking 9.
        Files.writeString(Launcher.CONFIG_FILE, "{\"baseDelayTicks\": 9,");
        config.load();
        assertEquals(6, config.baseDelayTicks);
    }
}
