/*
 * Each test launches the client entrypoints, plays a word script through Knot and compares the
 * printout: per tick, the glass count with its x, y and z ranges.
 */
package shack.flower;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Scanner;

import net.fabricmc.loader.Knot;
import org.junit.Test;

public class MayflowerTest {
	/**
	 * 1089 is 33 by 33 glass, one below the default player height 64.
	 */
	private static final String LAID = "glass 1089 x -16..16 y 63..63 z -16..16\n";

	private static String play(String words) throws Exception {
		Knot.launch();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Knot.play(new Scanner(words), new PrintStream(out));
		return out.toString();
	}

	@Test
	public void dataGenerationLoads() throws Exception {
		assertFalse(Knot.launch("datagen"));
	}

	@Test
	public void laysIntoAirFollowsAndPutsBack() throws Exception {
		// 1090 is the square recentred on x 40 (24..56) plus the glass set at x 10.
		assertEquals(LAID + "glass 1090 x 10..56 y 63..63 z -16..16\nglass 2 x -10..10 y 63..63 z 0..0\n",
				play("join glass 10 63 0 key v tick move 40 64 0 tick glass -10 63 0 key c tick"));
	}

	@Test
	public void movesToNewHeightAndFollowsThere() throws Exception {
		assertEquals(LAID + "glass 1089 x -16..16 y -1..-1 z -16..16\nglass 1089 x 4..36 y -1..-1 z -16..16\nglass 0\n",
				play("join key v tick move 0 0 0 key v tick move 20 0 0 tick key c tick"));
	}

	@Test
	public void pressWaitsForTheWorld() throws Exception {
		// The early v press is kept until a world exists.
		assertEquals("no world joined\n" + LAID + "glass 0\n", play("key v tick join tick key c tick"));
	}
}
