package com.syvelin.justkeys.justkeys;

import net.fabricmc.api.ModInitializer;

/**
 * Common entry point of the JustKeys mod.
 *
 * <p>All keybind-profile logic runs on the client, so this initializer does nothing.</p>
 */
public class Justkeys implements ModInitializer {
	/**
	 * Client-only classes must not be referenced here, since this entrypoint is common to both
	 * sides.
	 */
	@Override
	public void onInitialize() {
		// Intentionally empty: all keybind-profile logic is client-only.
	}
}
