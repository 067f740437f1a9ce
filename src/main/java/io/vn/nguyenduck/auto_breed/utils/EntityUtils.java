/*
 * Collects the living entities of one type near a point, grouped by their concrete class, in one
 * pass over the client world's entity list.
 */
package io.vn.nguyenduck.auto_breed.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Predicate;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_638;

@Environment(EnvType.CLIENT)
public class EntityUtils {
    /**
     * The level's living entities of the given type within range of center that pass filter,
     * grouped by their runtime class. Range is compared as FeedQueue.isEntityTooFar does, so
     * nothing returned here is dropped at once as too far.
     */
    @SuppressWarnings("unchecked")
    public static <T extends class_1297> HashMap<Class<T>, List<T>> getEntityMapByClass(
            class_638 level, Class<T> type, class_243 center, double range, Predicate<T> filter) {
        HashMap<Class<T>, List<T>> entityMap = new HashMap<>();
        for (class_1297 entity : level.method_18112()) {
            // Dead entities and entities of other types are skipped before the cast, so the cast
            // below never fails.
            if (!type.isInstance(entity) || !entity.method_5805()) continue;

            double distanceSq = entity.method_5649(center.field_1352, center.field_1351, center.field_1350);
            T typed = type.cast(entity);
            // Squared distances avoid a square root. With range 3.5 the bound is 12.25, so an
            // entity offset 3.5, 0, 0 from center is kept, and one offset 3.5, 0, 0.1 (12.26) is
            // not.
            if (distanceSq <= Math.pow(range, 2.0) && filter.test(typed)) {
                // Grouping uses the runtime class, so cows and pigs land in separate lists even
                // when type is their common supertype. A class with no match gets no key.
                entityMap.computeIfAbsent((Class<T>) entity.getClass(), c -> new ArrayList<>()).add(typed);
            }
        }
        return entityMap;
    }
}
