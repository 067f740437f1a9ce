package net.minecraft;

/** Stand-in for the game's font renderer: nothing is rendered here. */
public class class_327 {
}
