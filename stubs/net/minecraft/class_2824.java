package net.minecraft;

/** Stand-in for the game's packet to interact with an entity. */
public record class_2824(class_1297 entity, boolean sneaking, class_1268 hand) {
    /**
     * The record keeps the entity itself, whereas the game's packet carries only the entity's
     * network id.
     */
    public static class_2824 method_34207(class_1297 entity, boolean sneaking, class_1268 hand) {
        return new class_2824(entity, sneaking, hand);
    }
}
