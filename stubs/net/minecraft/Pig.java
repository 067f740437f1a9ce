package net.minecraft;

/** Stand-in for the game's pig: an animal that eats carrots. */
public class Pig extends class_1429 {
    @Override
    public boolean method_6481(class_1799 stack) {
        // Only carrots count here, whereas the game's pig also breeds with potatoes and beetroots.
        return stack.item.equals("carrot");
    }
}
