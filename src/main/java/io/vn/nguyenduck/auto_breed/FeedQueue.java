/*
 * Keeps a static queue of class_1429 entities and, on each tick call, sends at most one
 * interaction packet with the given hand once the configured delay has passed. enqueue adds an
 * entity once. tick first drops entries that fail method_5805 or are outside breedRange. It then
 * checks the delay against the world time and polls until one entry passes all checks. All state
 * is static, so every caller shares one queue and one timer.
 */
package io.vn.nguyenduck.auto_breed;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Queue;
import java.util.Random;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1429;
import net.minecraft.class_243;
import net.minecraft.class_2824;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.jetbrains.annotations.NotNull;

@Environment(EnvType.CLIENT)
public class FeedQueue {
    /**
     * Every queued animal is also in QUEUED_ANIMALS; add and remove from both together, or
     * enqueue will skip or duplicate animals.
     */
    private static final Queue<class_1429> FEED_QUEUE = new ArrayDeque<>();
    private static final Random RANDOM = new Random();

    // Animals currently queued, used to avoid enqueuing the same animal twice
    private static final Set<class_1429> QUEUED_ANIMALS = new HashSet<>();

    private static int lastFeedTick = 0;
    /**
     * Read once when the class initializes, and after that changed only by updateTiming, so a new
     * baseDelayTicks takes effect only after the next feed.
     */
    private static int nextDelayTicks = AutoBreedClient.CONFIG.baseDelayTicks;

    /**
     * The membership check goes through QUEUED_ANIMALS, so an entity that is already waiting keeps
     * its place instead of being added a second time.
     */
    public static void enqueue(class_1429 animal) {
        if (!QUEUED_ANIMALS.contains(animal)) {
            FEED_QUEUE.offer(animal);
            QUEUED_ANIMALS.add(animal);
        }
    }

    public static void tick(class_310 client, class_1268 hand) {
        class_638 level = client.field_1687;
        if (level == null) return;

        class_746 player = client.field_1724;
        if (player == null) return;

        class_634 connection = client.method_1562();
        if (connection == null) return;

        class_243 playerPos = player.method_19538();
        // Pruning runs before the delay check, so out-of-range entries are dropped on every call,
        // even while waiting.
        cleanupFarEntities(playerPos);

        int currentTick = getCurrentGameTick(level);
        // With the defaults, a feed waits 6 or 7 ticks after the previous one; a time behind the
        // previous feed (another world) waits for nothing.
        if (currentTick >= lastFeedTick && currentTick - lastFeedTick < nextDelayTicks) {
            return;
        }

        processNextAnimal(connection, playerPos, hand, currentTick);
    }

    private static void cleanupFarEntities(class_243 playerPosition) {
        FEED_QUEUE.removeIf(animal -> {
            var removeCondition = isEntityTooFar(animal, playerPosition);
            if (removeCondition) QUEUED_ANIMALS.remove(animal);
            return removeCondition;
        });

        QUEUED_ANIMALS.removeIf(animal ->
                !animal.method_5805() || isEntityTooFar(animal, playerPosition)
        );
    }

    private static boolean isEntityTooFar(class_1429 animal, class_243 playerPos) {
        if (!animal.method_5805()) {
            return true; // Entity is no longer alive
        }

        double distanceSq = animal.method_5649(
                playerPos.field_1352,
                playerPos.field_1351,
                playerPos.field_1350
        );
        // Both sides are squared to avoid a square root. With breedRange 3.5 the limit is 12.25,
        // so a squared distance of 12.3 counts as too far.
        return distanceSq > Math.pow(AutoBreedClient.CONFIG.breedRange, 2.0);
    }

    private static int getCurrentGameTick(class_638 level) {
        // Keeps the low 31 bits as a non-negative int, so a time of 0x80000005 becomes 5. That can
        // fall below lastFeedTick, which skips the wait in tick.
        return (int)(level.method_8510() & 0x7FFFFFFFL); // Ensures positive value
    }

    private static void processNextAnimal(class_634 connection, class_243 playerPos,
                                          class_1268 hand, int currentTick) {
        class_1429 target;
        // Entries that fail the checks are dropped, not requeued. If none pass, the timing is left
        // alone, so the next call may feed at once.
        while ((target = FEED_QUEUE.poll()) != null) {
            QUEUED_ANIMALS.remove(target);

            if (target.method_5805() && target.method_6482() &&
                    !isEntityTooFar(target, playerPos)) {
                sendInteractionPacket(connection, target, hand);
                updateTiming(currentTick);
                break;
            }
        }
    }

    private static void sendInteractionPacket(@NotNull class_634 connection,
                                              class_1429 target, class_1268 hand) {
        connection.method_2883(
                class_2824.method_34207(target, false, hand)
        );
    }

    private static void updateTiming(int currentTick) {
        lastFeedTick = currentTick;
        nextDelayTicks = calculateNextDelay();
    }

    private static int calculateNextDelay() {
        return AutoBreedClient.CONFIG.baseDelayTicks +
                (AutoBreedClient.CONFIG.randomDelayTicks > 0 ?
                        RANDOM.nextInt(AutoBreedClient.CONFIG.randomDelayTicks) : 0);
    }

    // Drops all queued and tracked animals
    public static void clear() {
        FEED_QUEUE.clear();
        QUEUED_ANIMALS.clear();
    }
}
