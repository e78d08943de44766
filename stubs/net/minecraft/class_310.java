// Stand-in for Minecraft's MinecraftClient: no world and no player until one is joined.
package net.minecraft;

public class class_310 {
	public class_746 field_1724;
	public class_638 field_1687;
}
