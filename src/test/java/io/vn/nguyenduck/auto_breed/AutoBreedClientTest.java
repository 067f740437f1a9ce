/*
 * Checks a first start from end to end: the mod writes its default config, and client ticks drive
 * one feed through the tick event.
 */
package io.vn.nguyenduck.auto_breed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonParser;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import launcher.Launcher;
import net.minecraft.Cow;
import net.minecraft.class_1268;
import net.minecraft.class_2824;
import net.minecraft.class_310;
import org.junit.jupiter.api.Test;

class AutoBreedClientTest {
    @Test
    void startCreatesTheDefaultConfigAndTicksReachTheTicker() throws Exception {
        Launcher.startMods();
        assertEquals(JsonParser.parseString(
                        "{\"enabled\": true, \"baseDelayTicks\": 6, \"randomDelayTicks\": 2, \"breedRange\": 3.5}"),
                JsonParser.parseString(Files.readString(Launcher.CONFIG_FILE)));

        class_310 client = Launcher.newGame("wheat");
        Cow cow = client.field_1687.spawn(new Cow(), 1, 0, 1);
        List<class_2824> sent = new ArrayList<>();
        // There is one cow and a base delay of 6, so eight ticks leave room for a single feed. The
        // cow is in love after that feed, so no second packet follows.
        for (int i = 0; i < 8; i++) sent.addAll(Launcher.tick(client));
        assertEquals(List.of(class_2824.method_34207(cow, false, class_1268.field_5808)), sent);
    }
}
