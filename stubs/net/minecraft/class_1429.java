package net.minecraft;

/** Stand-in for the game's animal: baby, in love, and its breeding item. */
public class class_1429 extends class_1297 {
    public boolean baby, inLove;

    public boolean method_6109() {
        return baby;
    }

    /** Can eat: not while in love. */
    public boolean method_6482() {
        return !inLove;
    }

    /** Breeding item: wheat, unless a kind of animal says otherwise. */
    public boolean method_6481(class_1799 stack) {
        return stack.item.equals("wheat");
    }
}
