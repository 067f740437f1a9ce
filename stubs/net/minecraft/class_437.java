package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's screen: its widgets take the player's clicks, typed characters and keys;
 * drawing prints what the player would see.
 */
public class class_437 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected int field_22789, field_22790;
    protected class_327 field_22793;
    private final List<class_339> widgets = new ArrayList<>();
    private class_339 focused;

    protected class_437(class_2561 title) {
        field_22785 = title;
    }

    /** Called when the client sets this screen: takes the client and the size, then builds the widgets. */
    public void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.textRenderer;
        field_22789 = width;
        field_22790 = height;
        widgets.clear();
        focused = null;
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_339> T method_37063(T widget) {
        widgets.add(widget);
        return widget;
    }

    public void method_25394(class_4587 poseStack, int mouseX, int mouseY, float partialTicks) {
        // Prints only the widgets, with no background or title, where the game's screen draws
        // them.
        widgets.forEach(widget -> System.out.println("  " + widget));
    }

    public void method_25420(class_4587 poseStack) {
    }

    public static void method_27534(class_4587 poseStack, class_327 font, class_2561 text, int centerX, int y, int color) {
        System.out.printf("  text \"%s\" centred on %d at y %d%n", text.method_10851(), centerX, y);
    }

    /** A click presses the widget under the mouse, which takes the focus. */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_339 widget : widgets) {
            if (widget.method_25402(mouseX, mouseY, button)) {
                focused = widget;
                return true;
            }
        }
        return false;
    }

    public boolean method_25400(char codePoint, int modifiers) {
        return focused != null && focused.method_25400(codePoint, modifiers);
    }

    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Keys go only to the focused widget, whereas the game's screen also closes itself on
        // Escape and moves focus on Tab.
        return focused != null && focused.method_25404(keyCode, scanCode, modifiers);
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }
}
