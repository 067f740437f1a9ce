/*
 * Settings screen that edits AutoBreedClient.CONFIG in place and returns to the screen it was
 * opened from. method_25426 builds a toggle, three text fields and a done button. The toggle
 * changes enabled at once, while the fields are only read, parsed, clamped and saved in
 * saveAndClose, reached from the done button or key 257. method_25394 draws labels whose y
 * positions mirror the field layout, so the two must change together.
 */
package io.vn.nguyenduck.auto_breed.gui;

import io.vn.nguyenduck.auto_breed.AutoBreedClient;
import io.vn.nguyenduck.auto_breed.config.AutoBreedConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_5244;
import net.minecraft.class_5250;

@Environment(EnvType.CLIENT)
public class AutoBreedConfigScreen extends class_437 {
    private static final int FIELD_WIDTH = 150;
    private static final int FIELD_HEIGHT = 20;
    private static final int BUTTON_WIDTH = 200;
    private static final int VERTICAL_SPACING = 30;

    private final class_437 parent;
    private final AutoBreedConfig config;

    private class_4185 enabledButton;
    private class_342 baseDelayField;
    private class_342 randomDelayField;
    private class_342 breedRangeField;

    public AutoBreedConfigScreen(class_437 parent) {
        super(class_2561.method_43471("screen.auto_breed.config.title"));
        this.parent = parent;
        this.config = AutoBreedClient.CONFIG;
    }

    // Translated label for the enabled state
    private class_5250 getStatusComponent(boolean enabled) {
        return class_2561.method_43471(enabled ?
                "options.auto_breed.enabled" : "options.auto_breed.disabled");
    }

    @Override
    protected void method_25426() {
        var centerX = this.field_22789 / 2;
        // Rows are placed from startY. With field_22790 of 350, startY is 50, the toggle sits at
        // 50 and the fields at 100, 150 and 200, each 20 below the label drawn in method_25394.
        var startY = this.field_22790 / 7;

        // Enabled toggle button
        enabledButton = new class_4185(
                centerX - FIELD_WIDTH / 2,
                startY,
                FIELD_WIDTH,
                FIELD_HEIGHT,
                getStatusComponent(config.enabled),
                button -> toggleEnabled()
        );

        // Create number input fields with specific validation patterns
        baseDelayField = createNumberField(centerX, startY + VERTICAL_SPACING + 20, "^\\d{0,3}$");
        baseDelayField.method_1852(String.valueOf(config.baseDelayTicks));

        randomDelayField = createNumberField(centerX, startY + VERTICAL_SPACING * 3 + 10, "^\\d{0,3}$");
        randomDelayField.method_1852(String.valueOf(config.randomDelayTicks));

        breedRangeField = createNumberField(centerX, startY + VERTICAL_SPACING * 5, "^$|^[0-9](\\.\\d{0,2})?$");
        // String.valueOf of a double always shows a decimal part, such as "3.5" or "4.0", and both
        // parse back as doubles.
        breedRangeField.method_1852(String.valueOf(config.breedRange));

        // Done button
        class_4185 doneButton = new class_4185(
                centerX - BUTTON_WIDTH / 2,
                this.field_22790 - 27,
                BUTTON_WIDTH,
                FIELD_HEIGHT,
                class_5244.field_24334,
                button -> saveAndClose()
        );

        this.method_37063(enabledButton);
        this.method_37063(baseDelayField);
        this.method_37063(randomDelayField);
        this.method_37063(breedRangeField);
        this.method_37063(doneButton);
    }

    private class_342 createNumberField(int centerX, int y, String filterPattern) {
        return new class_342(
                this.field_22793,
                centerX - FIELD_WIDTH / 2,
                y,
                FIELD_WIDTH,
                FIELD_HEIGHT,
                class_2561.method_43473()
        ) {
            // Each typed character is matched on its own, so for all three patterns only a single
            // digit matches. With '.' also let through, every field accepts digits and dots, and
            // the number's format and range are settled later by parseIntSafe or parseDoubleSafe.
            @Override
            public boolean method_25400(char codePoint, int modifiers) {
                // Allow characters matching the pattern and decimal points
                return (String.valueOf(codePoint).matches(filterPattern) ||
                        codePoint == '.') && super.method_25400(codePoint, modifiers);
            }

            @Override
            public boolean method_25404(int keyCode, int scanCode, int modifiers) {
                // Handle arrow keys and special keys
                if (keyCode == 259 || keyCode == 263 || keyCode == 262 ||
                        keyCode == 268 || keyCode == 269 || keyCode == 261) {
                    return super.method_25404(keyCode, scanCode, modifiers);
                }
                return super.method_25404(keyCode, scanCode, modifiers);
            }
        };
    }

    /**
     * Writes config.enabled at once without saving. Leaving with key 256 keeps the new value in
     * memory but leaves the file and FeedQueue unchanged.
     */
    private void toggleEnabled() {
        config.enabled = !config.enabled;
        enabledButton.method_25355(getStatusComponent(config.enabled));
    }

    private void saveAndClose() {
        try {
            // Parse values with fallback to current values
            config.baseDelayTicks = parseIntSafe(baseDelayField.method_1882(), config.baseDelayTicks, 1, 100);
            config.randomDelayTicks = parseIntSafe(randomDelayField.method_1882(), config.randomDelayTicks, 0, 100);
            // A typed range of 12 is stored as 9.99, and 0.5 is stored as 1.0.
            config.breedRange = parseDoubleSafe(breedRangeField.method_1882(), config.breedRange, 1.0, 9.99);

            // save runs only after all three fields are assigned, so both the file and the
            // FeedQueue clearing see the final values.
            config.save();
            this.method_25419();
        } catch (NumberFormatException e) {
            // Log error but don't crash
            AutoBreedClient.LOGGER.warn("Invalid input in config field", e);
        }
    }

    /**
     * Clamps after parsing: "250" becomes 100, and for the base delay "0" becomes 1. Text that
     * Integer.parseInt rejects, such as "5.5" from the dot the field allows, returns defaultValue.
     */
    private int parseIntSafe(String value, int defaultValue, int min, int max) {
        if (value == null || value.trim().isEmpty()) {
            return defaultValue;
        }
        try {
            int parsed = Integer.parseInt(value);
            return Math.max(min, Math.min(max, parsed));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Double.parseDouble also accepts forms such as "3." or ".5", and the result is clamped the
     * same way, so ".5" becomes min.
     */
    private double parseDoubleSafe(String value, double defaultValue, double min, double max) {
        if (value == null || value.trim().isEmpty()) {
            return defaultValue;
        }
        try {
            double parsed = Double.parseDouble(value);
            return Math.max(min, Math.min(max, parsed));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Returns to parent through field_22787.method_1507. The null check only skips the switch when
     * field_22787 is missing, and nothing is saved here.
     */
    public void method_25419() {
        if (this.field_22787 != null) {
            this.field_22787.method_1507(parent);
        }
    }

    @Override
    public void method_25394(class_4587 poseStack, int mouseX, int mouseY, float partialTicks) {
        // Background first and the super call last, so the labels are drawn over the background
        // before the super call runs.
        this.method_25420(poseStack);

        var centerX = this.field_22789 / 2;
        var startY = this.field_22790 / 7;

        // Draw title
        method_27534(poseStack, this.field_22793, this.field_22785,
                centerX, 15, 16777215);

        // Draw field labels
        method_27534(poseStack, this.field_22793,
                class_2561.method_43471("options.auto_breed.delay.base"),
                centerX, startY + VERTICAL_SPACING, 16777215);

        method_27534(poseStack, this.field_22793,
                class_2561.method_43471("options.auto_breed.delay.random"),
                centerX, startY + VERTICAL_SPACING * 3 + 10 - 20, 16777215);

        method_27534(poseStack, this.field_22793,
                class_2561.method_43471("options.auto_breed.range"),
                centerX, startY + VERTICAL_SPACING * 5 - 20, 16777215);

        super.method_25394(poseStack, mouseX, mouseY, partialTicks);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Returning true consumes the key so super never sees it. Unlike key 257, this path skips
        // saveAndClose.
        if (keyCode == 256) { // ESC key
            method_25419();
            return true;
        }
        if (keyCode == 257) { // Enter key
            saveAndClose();
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }
}
