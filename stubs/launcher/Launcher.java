package launcher;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.Cow;
import net.minecraft.Pig;
import net.minecraft.class_1429;
import net.minecraft.class_1799;
import net.minecraft.class_2824;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_746;

/**
 * Stand-in for the game's launcher, playing the host's part: starts the mod as Fabric Loader does,
 * and runs the client among a few animals. The game folder is the working directory.
 */
public class Launcher {
    public static final Path CONFIG_FILE = FabricLoader.getInstance().getConfigDir().resolve("autobreed.json");

    public static void main(String[] args) throws IOException {
        startMods();
        class_310 client = newGame("wheat");
        class_638 world = client.field_1687;
        world.spawn(new Cow(), 1, 0, 1);
        world.spawn(new Cow(), -2, 0, 1);
        world.spawn(new Cow(), 0, 0, 2);
        world.spawn(new Cow(), 1, 0, -1).baby = true;
        world.spawn(new Cow(), 5, 0, 0);
        world.spawn(new Pig(), 2, 0, -1);
        world.spawn(new Pig(), -1, 0, -2);
        System.out.println("The player stands at 0, 0, 0 with wheat in the main hand, among:");
        world.entities.forEach(e -> System.out.println("  " + e + (((class_1429) e).baby ? " (a baby)" : "")));
        for (int i = 0; i < 40; i++) {
            long time = world.time;
            tick(client).forEach(packet -> System.out.println("tick " + time + ": feeds " + packet.entity()));
        }
    }

    /** As Fabric Loader on a first start, with no config yet: starts each client entrypoint. */
    public static void startMods() throws IOException {
        Files.deleteIfExists(CONFIG_FILE);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
                .forEach(ClientModInitializer::onInitializeClient);
    }

    /** A client connected to a new world, its player at 0, 0, 0 with item in the main hand. */
    public static class_310 newGame(String item) {
        class_310 client = new class_310();
        client.field_1687 = new class_638();
        client.field_1724 = new class_746();
        client.field_1724.mainHand = new class_1799(item);
        client.connection = new class_634();
        return client;
    }

    /** One client tick; as the server, each animal that a packet sent feeds falls in love. */
    public static List<class_2824> tick(class_310 client) {
        client.tick();
        List<class_2824> sent = new ArrayList<>(client.connection.sent);
        client.connection.sent.clear();
        sent.forEach(packet -> ((class_1429) packet.entity()).inLove = true);
        return sent;
    }
}
