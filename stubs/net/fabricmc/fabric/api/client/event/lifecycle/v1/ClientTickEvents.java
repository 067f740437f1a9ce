package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;

/** Stand-in for Fabric API's client tick events: the stand-in client fires START_CLIENT_TICK. */
public final class ClientTickEvents {
    /**
     * Only the start event exists here, whereas Fabric API also has END_CLIENT_TICK.
     */
    public static final Event<StartTick> START_CLIENT_TICK = new Event<>(listeners -> client -> {
        for (StartTick listener : listeners) listener.onStartTick(client);
    });

    @FunctionalInterface
    public interface StartTick {
        void onStartTick(class_310 client);
    }
}
