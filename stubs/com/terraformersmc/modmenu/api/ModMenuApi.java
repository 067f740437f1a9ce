package com.terraformersmc.modmenu.api;

/** Stand-in for Mod Menu's entrypoint type: a mod hands Mod Menu the factory of its settings screen. */
public interface ModMenuApi {
    /**
     * This method is abstract here, whereas in Mod Menu it is a default method that returns a
     * factory giving null screens.
     */
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
