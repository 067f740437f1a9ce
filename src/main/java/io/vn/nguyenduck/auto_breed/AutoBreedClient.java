/*
 * Client entry point that loads the shared settings from disk and only then registers a Ticker on
 * the start of every client tick. LOGGER and CONFIG are statics read by the other classes, and
 * CONFIG is the same object as AutoBreedConfig.INSTANCE.
 */
package io.vn.nguyenduck.auto_breed;

import io.vn.nguyenduck.auto_breed.config.AutoBreedConfig;
import io.vn.nguyenduck.auto_breed.scheduler.Ticker;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public class AutoBreedClient implements ClientModInitializer {
	public static final Logger LOGGER = LoggerFactory.getLogger("AutoBreed");

	public static AutoBreedConfig CONFIG = AutoBreedConfig.INSTANCE;
	@Override
	public void onInitializeClient() {
		CONFIG.load();
		ClientTickEvents.START_CLIENT_TICK.register(new Ticker());
	}
}
