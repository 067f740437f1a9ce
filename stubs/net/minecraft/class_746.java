/*
 * Hand lookup: field_5808 gives mainHand, and any other value, null included, gives offHand.
 */
package net.minecraft;

/** Stand-in for the client's player: the stacks in its two hands. */
public class class_746 extends class_1297 {
    public class_1799 mainHand = new class_1799(""), offHand = new class_1799("");

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? mainHand : offHand;
    }
}
