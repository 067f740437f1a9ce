package net.minecraft;

/** Stand-in for the game's item stack: an item name, empty when blank. */
public class class_1799 {
    public final String item;

    public class_1799(String item) {
        this.item = item;
    }

    public boolean method_7960() {
        return item.isEmpty();
    }
}
