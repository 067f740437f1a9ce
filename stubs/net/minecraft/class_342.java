package net.minecraft;

/** Stand-in for the game's text field: typed characters are added at the end, backspace erases. */
public class class_342 extends class_339 {
    private String text = "";

    public class_342(class_327 font, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public void method_1852(String text) {
        this.text = text;
    }

    public String method_1882() {
        return text;
    }

    @Override
    public boolean method_25400(char codePoint, int modifiers) {
        // Always appends, with no cursor, length limit or filter, whereas the game's field applies
        // all three.
        text += codePoint;
        return true;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode != 259 || text.isEmpty()) return false;
        text = text.substring(0, text.length() - 1);
        return true;
    }

    @Override
    public String toString() {
        return "text field \"" + text + "\" " + super.toString();
    }
}
