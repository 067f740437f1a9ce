package net.minecraft;

/** Stand-in for the game's text. */
public interface class_2561 {
    static class_5250 method_43471(String key) {
        return new class_5250(key);
    }

    static class_5250 method_43473() {
        return new class_5250("");
    }

    /** The text as the player reads it. */
    String method_10851();
}
