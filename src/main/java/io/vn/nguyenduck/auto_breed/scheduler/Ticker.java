package io.vn.nguyenduck.auto_breed.scheduler;

import io.vn.nguyenduck.auto_breed.AutoBreedClient;
import io.vn.nguyenduck.auto_breed.FeedQueue;
import io.vn.nguyenduck.auto_breed.utils.EntityUtils;

import java.util.HashMap;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1429;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_746;

/**
 * The main tick handler responsible for managing the feeding process.
 * It is called at the start of each client tick.
 */
@Environment(EnvType.CLIENT)
public class Ticker implements ClientTickEvents.StartTick {

    @Override
    public void onStartTick(class_310 client) {
        // When disabled or with no level or player, the whole tick is skipped, so FeedQueue.tick
        // does not run either.
        if (!AutoBreedClient.CONFIG.enabled
                || client.field_1687 == null
                || client.field_1724 == null) {
            return;
        }

        // This runs before processAnimals, so animals enqueued this tick reach FeedQueue.tick no
        // earlier than the next tick.
        FeedQueue.tick(client, class_1268.field_5808);
        processAnimals(client);
    }

    /**
     * Finds adult animals in range that can be bred and enqueues every group
     * whose breeding item matches the item in the main hand.
     * @param client the Minecraft client instance
     */
    private void processAnimals(class_310 client) {
        class_638 level = client.field_1687;
        class_746 player = client.field_1724;

        if (level == null) {
            return;
        }

        if (player == null) {
            return;
        }

        class_1799 stack = player.method_5998(class_1268.field_5808);
        // With an empty hand nothing new is enqueued, but the queue above was still ticked.
        if (stack.method_7960()) {
            return;
        }

        HashMap<Class<class_1429>, List<class_1429>> entityMap = EntityUtils.getEntityMapByClass(
                client.field_1687,
                class_1429.class,
                player.method_19538(),
                AutoBreedClient.CONFIG.breedRange,
                entity -> !entity.method_6109() && entity.method_6482());

        entityMap.forEach((animalClass, animals) -> {
            if (animals.isEmpty()) {
                return;
            }

            // Only the first animal is tested, so each class group is enqueued entirely or not at
            // all.
            class_1429 firstAnimal = animals.get(0);
            if (firstAnimal.method_6481(stack)) {
                // This runs every tick, so matching animals are passed to enqueue again on each
                // tick.
                animals.forEach(FeedQueue::enqueue);
            }
        });
    }
}
