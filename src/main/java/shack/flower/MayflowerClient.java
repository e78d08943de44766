/*
 * Client entry point whose initialization hook does nothing.
 */
package shack.flower;

import net.fabricmc.api.ClientModInitializer;

public class MayflowerClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {

	}
}
