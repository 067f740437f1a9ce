package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the client's connection: there is no server, so each packet sent is kept. */
public class class_634 {
    public final List<class_2824> sent = new ArrayList<>();

    public void method_2883(class_2824 packet) {
        sent.add(packet);
    }
}
