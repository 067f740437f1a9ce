package launcher;

import com.terraformersmc.modmenu.api.ModMenuApi;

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
import net.minecraft.class_2561;
import net.minecraft.class_2824;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_746;

/**
 * Stand-in for the game's launcher, playing the host's part: starts the mod as Fabric Loader does,
 * runs the client among a few animals, then opens the mod's settings as Mod Menu does. The game
 * folder is the working directory.
 */
public class Launcher {
    public static final Path CONFIG_FILE = FabricLoader.getInstance().getConfigDir().resolve("autobreed.json");
    // The rows the player clicks on the settings screen, at x 160: the toggle, three fields, Done.
    public static final int TOGGLE = 44, BASE_DELAY = 94, RANDOM_DELAY = 144, RANGE = 194, DONE = 223;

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

        System.out.println("Mod Menu opens the mod's settings:");
        class_437 modList = new class_437(class_2561.method_43473()) {};
        class_437 screen = openSettings(client, modList);
        screen.method_25394(new class_4587(), 0, 0, 0);
        click(screen, TOGGLE);
        type(screen, BASE_DELAY, "12");
        type(screen, RANDOM_DELAY, "4x");
        type(screen, RANGE, "12.5");
        click(screen, DONE);
        System.out.println("The player clicked the toggle, typed 12, 4x and 12.5, and Done; back to Mod Menu: "
                + (client.screen == modList) + "\n" + CONFIG_FILE + ":\n" + Files.readString(CONFIG_FILE));
    }

    /** As Fabric Loader on a first start, with no config yet: starts each client entrypoint. */
    public static void startMods() throws IOException {
        // Fabric Loader never deletes config files. Doing so here makes every start a first start,
        // so the mod writes its defaults anew.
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
        // Only love is set. The item in the main hand is never used up, as it would be on the
        // game's server in survival.
        sent.forEach(packet -> ((class_1429) packet.entity()).inLove = true);
        return sent;
    }

    /** As Mod Menu: sets the screen that the modmenu entrypoint makes over parent. */
    public static class_437 openSettings(class_310 client, class_437 parent) {
        // Takes the first modmenu entrypoint of any mod, whereas Mod Menu keeps one factory per
        // mod.
        ModMenuApi api = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        client.method_1507(api.getModConfigScreenFactory().create(parent));
        return client.screen;
    }

    public static void click(class_437 screen, int row) {
        screen.method_25402(160, row, 0);
    }

    /** As the player: clicks the field on that row, erases its text with backspace and types text. */
    public static void type(class_437 screen, int row, String text) {
        click(screen, row);
        for (int i = 0; i < 8; i++) screen.method_25404(259, 0, 0);
        for (char c : text.toCharArray()) screen.method_25400(c, 0);
    }
}
