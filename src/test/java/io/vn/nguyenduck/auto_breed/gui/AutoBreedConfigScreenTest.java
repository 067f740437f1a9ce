/*
 * Drives the settings screen as a player would, using the Launcher helpers. It checks what each
 * way of leaving saves, and that the client returns to the parent screen. Every test starts from a
 * freshly opened screen with enabled set to true. Each test reads the config file to see what was
 * written.
 */
package io.vn.nguyenduck.auto_breed.gui;

import static launcher.Launcher.BASE_DELAY;
import static launcher.Launcher.RANDOM_DELAY;
import static launcher.Launcher.RANGE;
import static launcher.Launcher.TOGGLE;
import static launcher.Launcher.click;
import static launcher.Launcher.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.vn.nguyenduck.auto_breed.AutoBreedClient;
import java.nio.file.Files;
import launcher.Launcher;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AutoBreedConfigScreenTest {
    static final class_310 client = new class_310();
    static final class_437 parent = new class_437(class_2561.method_43473()) {};
    class_437 screen;

    @BeforeAll
    static void start() throws Exception {
        Launcher.startMods();
    }

    @BeforeEach
    void open() {
        AutoBreedClient.CONFIG.enabled = true;
        screen = Launcher.openSettings(client, parent);
    }

    private static JsonObject saved() throws Exception {
        return JsonParser.parseString(Files.readString(Launcher.CONFIG_FILE)).getAsJsonObject();
    }

    @Test
    void doneSavesTheClampedValuesAndReturnsToTheParent() throws Exception {
        // The toggle turns enabled off. 250 is saved as 100 and 0.5 as 1.0, while a random delay
        // of 0 is kept. So the base delay is capped at 100 and the range is raised to at least
        // 1.0.
        click(screen, TOGGLE);
        type(screen, BASE_DELAY, "250");
        type(screen, RANDOM_DELAY, "0");
        type(screen, RANGE, "0.5");
        click(screen, Launcher.DONE);
        assertSame(parent, client.screen);
        assertEquals(JsonParser.parseString(
                "{\"enabled\": false, \"baseDelayTicks\": 100, \"randomDelayTicks\": 0, \"breedRange\": 1.0}"), saved());
    }

    @Test
    void escapeLeavesWithoutSaving() throws Exception {
        JsonObject before = saved();
        click(screen, TOGGLE);
        type(screen, BASE_DELAY, "42");
        // Key code 256 is GLFW's Escape. The file must still equal what was read before any
        // change.
        screen.method_25404(256, 0, 0);
        assertSame(parent, client.screen);
        assertEquals(before, saved());
    }

    @Test
    void enterSavesWhatTheFieldsAccept() throws Exception {
        int randomDelay = AutoBreedClient.CONFIG.randomDelayTicks;
        // Key 257 is Enter. The base delay field drops the letter, so 1a2 is saved as 12. The text
        // 5. is not taken as a whole number, so randomDelayTicks keeps its earlier value.
        type(screen, BASE_DELAY, "1a2");
        type(screen, RANDOM_DELAY, "5.");
        screen.method_25404(257, 0, 0);
        assertSame(parent, client.screen);
        assertEquals(12, saved().get("baseDelayTicks").getAsInt());
        assertEquals(randomDelay, saved().get("randomDelayTicks").getAsInt());
    }
}
