/*
 * Keeps a square of glass blocks one level below the player in the client's world while active,
 * and moves it as the player changes block position. An end-of-tick callback reads two key
 * bindings: one fixes the platform height and builds the square, the other takes it down.
 * originalBlocks records what each replaced position held, so that blocks can be put back when the
 * square moves or is removed.
 */
package shack.flower;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import net.minecraft.class_746;
import org.lwjgl.glfw.GLFW;

@SuppressWarnings("FieldCanBeLocal")
public class Mayflower implements ClientModInitializer {
	/**
	 * Integer.MIN_VALUE marks "no platform active", a height no world reaches.
	 */
	private int platformY = Integer.MIN_VALUE;
	private class_304 activateKeyBinding;
	private class_304 deactivateKeyBinding;
	/**
	 * Holds only positions the platform itself wrote, each mapped to the block it replaced.
	 */
	private final Map<class_2338, class_2248> originalBlocks = new HashMap<>();
	/**
	 * Centre of the square last built; null makes the next update rebuild.
	 */
	private class_2338 lastPlayerPos = null;

	@Override
	public void onInitializeClient() {
		setupInvisiblePlatform();
	}

	private void setupInvisiblePlatform() {
		activateKeyBinding = KeyBindingHelper.registerKeyBinding(new class_304(
				"key.invisibleplatform.activate",
				class_3675.class_307.field_1668,
				GLFW.GLFW_KEY_V,
				"category.invisibleplatform.general"
		));

		deactivateKeyBinding = KeyBindingHelper.registerKeyBinding(new class_304(
				"key.invisibleplatform.deactivate",
				class_3675.class_307.field_1668,
				GLFW.GLFW_KEY_C,
				"category.invisibleplatform.general"
		));

		// Activation runs before deactivation, so pressing both keys in one tick leaves no
		// platform.
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			if (client.field_1724 == null || client.field_1687 == null) return;

			class_1937 world = client.field_1687;
			class_746 player = client.field_1724;

			if (activateKeyBinding.method_1436()) {
				if (platformY != Integer.MIN_VALUE) {
					removePlatform(world);
					// Forget the old position so the platform is rebuilt even if the player hasn't moved
					lastPlayerPos = null;
				}
				// A result of 64 from method_31478 puts the platform at height 63; the height
				// stays fixed until activated again.
				platformY = player.method_31478() - 1;
				createOrUpdatePlatform(world, player);
				lastPlayerPos = player.method_24515();
			}

			// Runs every tick while active; it does no work until the player moves to another
			// block.
			if (platformY != Integer.MIN_VALUE) {
				createOrUpdatePlatform(world, player);
			}

			if (deactivateKeyBinding.method_1436()) {
				removePlatform(world);
				// The sentinel switches off the per-tick updates.
				platformY = Integer.MIN_VALUE;
				lastPlayerPos = null;
			}
		});
	}

	private void createOrUpdatePlatform(class_1937 world, class_1657 player) {
		// Offsets from -16 to 16 give a 33 by 33 square, 1089 positions.
		int renderDistance = 16;
		class_2338 playerPos = player.method_24515();

		if (lastPlayerPos == null || !lastPlayerPos.equals(playerPos)) {
			if (lastPlayerPos != null) {
				for (int x = -renderDistance; x <= renderDistance; x++) {
					for (int z = -renderDistance; z <= renderDistance; z++) {
						// Uses the old centre but the current platformY, which matches the old
						// height because platformY changes only after removal.
						class_2338 oldPos = new class_2338(lastPlayerPos.method_10263() + x, platformY, lastPlayerPos.method_10260() + z);
						class_2248 block = world.method_8320(oldPos).method_26204();
						// The entry is dropped even when the block is no longer glass, so stale
						// records do not pile up.
						class_2248 original = originalBlocks.remove(oldPos);
						// Only recorded platform glass is reverted; originalBlocks keeps just the platform.
						if (block == class_2246.field_10033 && original != null) {
							world.method_8501(oldPos, original.method_9564());
						}
					}
				}
			}

			for (int x = -renderDistance; x <= renderDistance; x++) {
				for (int z = -renderDistance; z <= renderDistance; z++) {
					class_2338 newPos = new class_2338(playerPos.method_10263() + x, platformY, playerPos.method_10260() + z);

					// Positions that fail this check are left alone and never recorded.
					if (world.method_8320(newPos).method_26215()) {
						originalBlocks.put(newPos, world.method_8320(newPos).method_26204());
						world.method_8501(newPos, class_2246.field_10033.method_9564());
					}
				}
			}

			lastPlayerPos = playerPos;
		}
	}

	private void removePlatform(class_1937 world) {
		for (Map.Entry<class_2338, class_2248> entry : originalBlocks.entrySet()) {
			// A position that no longer holds glass keeps its current block.
			if (world.method_8320(entry.getKey()).method_26204() == class_2246.field_10033) {
				world.method_8501(entry.getKey(), entry.getValue().method_9564());
			}
		}
		// Clearing the records stops a later removal from restoring positions again.
		originalBlocks.clear();
	}
}
