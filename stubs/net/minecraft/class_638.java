package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the client's world: its time and the entities it holds. */
public class class_638 {
    public long time;
    public final List<class_1297> entities = new ArrayList<>();

    public long method_8510() {
        return time;
    }

    public Iterable<class_1297> method_18112() {
        return entities;
    }

    public <T extends class_1297> T spawn(T entity, double x, double y, double z) {
        entity.x = x;
        entity.y = y;
        entity.z = z;
        entities.add(entity);
        return entity;
    }
}
