/*
 * Clicks run the press handler; onClick takes no mouse coordinates, unlike the game's.
 */
package net.minecraft;

/** Stand-in for the game's button: a click presses it. */
public class class_4185 extends class_339 {
    private final OnPress onPress;

    public class_4185(int x, int y, int width, int height, class_2561 message, OnPress onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    @Override
    protected void onClick() {
        onPress.onPress(this);
    }

    @Override
    public String toString() {
        return "button \"" + message.method_10851() + "\" " + super.toString();
    }

    public interface OnPress {
        void onPress(class_4185 button);
    }
}
