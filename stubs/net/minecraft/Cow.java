package net.minecraft;

/** Stand-in for the game's cow: an animal that eats wheat. */
public class Cow extends class_1429 {
}
