package net.minecraft;

/** Stand-in for the game's hands: field_5808 the main hand, field_5810 the off hand. */
public enum class_1268 {
    field_5808,
    field_5810
}
