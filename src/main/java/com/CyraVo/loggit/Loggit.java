/*
 * Registers a common-side entry point whose initializer does nothing.
 */
package com.CyraVo.loggit;

import net.fabricmc.api.ModInitializer;

public class Loggit implements ModInitializer {

	@Override
	public void onInitialize() {}
}
