// Stand-in for Fabric Loader and the game: starts the mod's entrypoints, then plays from standard input.
package net.fabricmc.loader;

import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.IntSummaryStatistics;
import java.util.Scanner;

import com.google.gson.JsonParser;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.*;

public class Knot {
	public static void main(String[] args) throws Exception {
		if (launch(args)) play(new Scanner(System.in), System.out);
	}

	public static boolean launch(String... args) throws Exception {
		boolean datagen = args.length > 0 && args[0].equals("datagen");
		for (var name : JsonParser.parseReader(new InputStreamReader(Knot.class.getResourceAsStream("/fabric.mod.json")))
				.getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray(datagen ? "fabric-datagen" : "client")) {
			// Entries must be plain class names with a public no-argument constructor; Fabric
			// Loader also accepts adapter objects and Class::member references.
			Object entrypoint = Class.forName(name.getAsString()).getConstructor().newInstance();
			if (datagen) ((DataGeneratorEntrypoint) entrypoint).onInitializeDataGenerator(new FabricDataGenerator());
			else ((ClientModInitializer) entrypoint).onInitializeClient();
		}
		return !datagen;
	}

	public static void play(Scanner in, PrintStream out) {
		class_310 client = new class_310();
		while (in.hasNext()) {
			switch (in.next()) {
				case "join" -> {
					client.field_1687 = new class_638();
					client.field_1724 = new class_746();
				}
				case "move" -> client.field_1724.pos = new class_2338(in.nextInt(), in.nextInt(), in.nextInt());
				case "glass" -> client.field_1687.method_8501(new class_2338(in.nextInt(), in.nextInt(), in.nextInt()), class_2246.field_10033.method_9564());
				case "key" -> class_304.onKeyPressed(in.next().toUpperCase().charAt(0));
				case "tick" -> {
					// Only end-of-tick listeners run, each called straight from the list; nothing
					// else in the game advances between ticks.
					ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(client));
					out.println(client.field_1687 == null ? "no world joined" : glass(client.field_1687));
				}
			}
		}
	}

	private static String glass(class_638 world) {
		IntSummaryStatistics x = new IntSummaryStatistics(), y = new IntSummaryStatistics(), z = new IntSummaryStatistics();
		world.blocks.forEach((pos, state) -> {
			if (state.method_26204() == class_2246.field_10033) {
				x.accept(pos.x());
				y.accept(pos.y());
				z.accept(pos.z());
			}
		});
		return x.getCount() == 0 ? "glass 0" : "glass " + x.getCount() + " x " + x.getMin() + ".." + x.getMax()
				+ " y " + y.getMin() + ".." + y.getMax() + " z " + z.getMin() + ".." + z.getMax();
	}
}
