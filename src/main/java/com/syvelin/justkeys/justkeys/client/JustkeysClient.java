package com.syvelin.justkeys.justkeys.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Client entry point of the JustKeys mod.
 *
 * <p>Does nothing itself: the client features are set up by {@link KeybindProfilesClient}.</p>
 */
@Environment(EnvType.CLIENT)
public class JustkeysClient implements ClientModInitializer {
	/**
	 * Keep empty; KeybindProfilesClient already registers the key, the tick hook and the commands.
	 */
	@Override
	public void onInitializeClient() {
		// Intentionally empty: all work is done in KeybindProfilesClient.
	}
}
