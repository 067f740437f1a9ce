package net.fabricmc.api;

/** Stand-in for Fabric Loader's side of the game: only for the mod's annotations. */
public enum EnvType {
    CLIENT,
    SERVER
}
