/*
 * Drives feeding through client ticks in one world and checks which animals receive interact
 * packets, and when. The client, world and player are static and shared by every test. reset
 * therefore empties the world and the feed queue, and restores the enabled flag and both hands
 * before each test. run records each fed animal with the world time read before the tick that fed
 * it.
 */
package io.vn.nguyenduck.auto_breed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import launcher.Launcher;
import net.minecraft.Cow;
import net.minecraft.Pig;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_746;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AutoFeedTest {
    static final class_310 client = Launcher.newGame("wheat");
    static final class_638 world = client.field_1687;
    static final class_746 player = client.field_1724;

    @BeforeAll
    static void start() throws Exception {
        Launcher.startMods();
    }

    @BeforeEach
    void reset() {
        world.entities.clear();
        // The queue is static state as well, so it is emptied too, or animals queued by an earlier
        // test would still be waiting.
        FeedQueue.clear();
        AutoBreedClient.CONFIG.enabled = true;
        player.mainHand = new class_1799("wheat");
        player.offHand = new class_1799("");
    }

    /** Each animal fed over the ticks, with the world time it was fed at. */
    private Map<class_1297, Long> run(int ticks) {
        Map<class_1297, Long> fed = new LinkedHashMap<>();
        for (int i = 0; i < ticks; i++) {
            // Time is read before the tick because the tick advances it by one.
            long time = world.time;
            Launcher.tick(client).forEach(packet -> fed.put(packet.entity(), time));
        }
        return fed;
    }

    @Test
    void feedsOnlyTheGroupWhoseBreedingItemIsHeld() {
        Cow first = world.spawn(new Cow(), 1, 0, 1), second = world.spawn(new Cow(), -1, 0, 2);
        world.spawn(new Pig(), 2, 0, 0);
        // Wheat is held, so only the two cows qualify; the pig, which takes carrots, is never fed.
        assertEquals(Set.of(first, second), run(30).keySet());
    }

    @Test
    void feedsOneAnimalPerDelayWindow() {
        for (int x = -1; x <= 1; x++) world.spawn(new Cow(), x, 0, 1);
        // The LinkedHashMap keeps feed order, so these times are in sequence. With the default
        // delays of 6 and 2, every gap must be 6 or 7 ticks.
        List<Long> times = new ArrayList<>(run(30).values());
        assertEquals(3, times.size());
        for (int i = 1; i < times.size(); i++) {
            long gap = times.get(i) - times.get(i - 1);
            assertTrue(gap == 6 || gap == 7, "gap of " + gap + " ticks");
        }
    }

    @Test
    void feedsInAWorldWhoseTimeIsBehindTheLastFeed() {
        world.spawn(new Cow(), 1, 0, 1);
        world.spawn(new Cow(), -1, 0, 1);
        // Time jumps far ahead and then back to 0, which puts the world behind the last feed. One
        // feed in each three-tick run shows that a backwards clock does not stall feeding.
        world.time = 100_000;
        assertEquals(1, run(3).size());
        world.time = 0;
        assertEquals(1, run(3).size());
    }

    @Test
    void skipsBabiesAnimalsInLoveAndAnimalsOutOfRange() {
        Cow adult = world.spawn(new Cow(), 1, 0, 1), atTheEdge = world.spawn(new Cow(), 3.5, 0, 0);
        world.spawn(new Cow(), 0, 0, 1).baby = true;
        world.spawn(new Cow(), -1, 0, 1).inLove = true;
        // This cow's squared distance is 12.26, above the 12.25 bound for range 3.5, while the cow
        // at 3.5, 0, 0 sits exactly on the bound and is fed.
        world.spawn(new Cow(), 3.5, 0, 0.1);
        assertEquals(Set.of(adult, atTheEdge), run(30).keySet());
    }

    @Test
    void dropsQueuedAnimalsThatDieOrLeaveRange() {
        Cow dying = world.spawn(new Cow(), 1, 0, 1), leaving = world.spawn(new Cow(), -1, 0, 1);
        run(1);
        // After the first tick, one cow dies and the other moves out to x 10, so nothing may be
        // fed. Once the leaver returns, it is found and fed.
        dying.alive = false;
        leaving.x = 10;
        assertEquals(Map.of(), run(30));
        leaving.x = -1;
        assertEquals(Set.of(leaving), run(30).keySet());
    }

    @Test
    void anEmptyMainHandQueuesNothing() {
        world.spawn(new Cow(), 1, 0, 1);
        player.mainHand = new class_1799("");
        // Wheat held only in the off hand must not trigger feeding.
        player.offHand = new class_1799("wheat");
        assertEquals(Map.of(), run(30));
    }

    @Test
    void disabledFeedsNothingAndSavingDisabledEmptiesTheQueue() {
        world.spawn(new Cow(), 1, 0, 1);
        run(1);
        AutoBreedClient.CONFIG.enabled = false;
        // Saving with enabled false must empty what run(1) queued. Re-enabled but with an empty
        // main hand, nothing is queued again.
        AutoBreedClient.CONFIG.save();
        assertEquals(Map.of(), run(30));

        AutoBreedClient.CONFIG.enabled = true;
        player.mainHand = new class_1799("");
        assertEquals(Map.of(), run(30));
    }
}
