// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

public class class_1657 {
	/**
	 * Whole-block position here; Minecraft keeps entity positions as doubles.
	 */
	public class_2338 pos = new class_2338(0, 64, 0);

	public int method_31478() {
		return pos.y();
	}

	public class_2338 method_24515() {
		return pos;
	}
}
