package net.minecraft;

/** Stand-in for the game's pose stack: nothing is rendered here. */
public class class_4587 {
}
