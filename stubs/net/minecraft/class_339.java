package net.minecraft;

/** Stand-in for the game's clickable widget: a box with a label. */
public abstract class class_339 {
    protected final int x, y, width, height;
    protected class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    /** True when the click is on this widget, which then acts on it. */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Any button counts here, active or not, whereas the game's widget takes only the left
        // button, and only while active and visible.
        if (mouseX < x || mouseY < y || mouseX >= x + width || mouseY >= y + height) return false;
        onClick();
        return true;
    }

    protected void onClick() {
    }

    public boolean method_25400(char codePoint, int modifiers) {
        return false;
    }

    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    @Override
    public String toString() {
        return "at " + x + ", " + y + " (" + width + "x" + height + ")";
    }
}
