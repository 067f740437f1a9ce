package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

/** Stand-in for the game client: its world, player, connection and screen; no renderer. */
public class class_310 {
    public class_638 field_1687;
    public class_746 field_1724;
    /** Null while not connected. */
    public class_634 connection;
    public class_437 screen;
    public final class_327 textRenderer = new class_327();

    public class_634 method_1562() {
        return connection;
    }

    /** Sets the current screen, initialised at the scaled window size 320 by 240; null leaves it. */
    public void method_1507(class_437 screen) {
        // Null just clears the screen here, whereas the game's client shows the title screen when
        // no world is loaded.
        this.screen = screen;
        if (screen != null) screen.init(this, 320, 240);
    }

    /** One client tick: START_CLIENT_TICK fires, then the world's time advances by one. */
    public void tick() {
        ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(this);
        if (field_1687 != null) field_1687.time++;
    }
}
