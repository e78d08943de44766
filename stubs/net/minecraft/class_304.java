// Stand-in for Minecraft's KeyBinding: counts the presses of its key.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_304 {
	private static final Map<Integer, class_304> BY_CODE = new HashMap<>();
	private int presses;

	/**
	 * Only the code is kept; Minecraft also records the translation key and category.
	 */
	public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
		BY_CODE.put(code, this);
	}

	public static void onKeyPressed(int code) {
		class_304 binding = BY_CODE.get(code);
		if (binding != null) binding.presses++;
	}

	public boolean method_1436() {
		if (presses == 0) return false;
		presses--;
		return true;
	}
}
