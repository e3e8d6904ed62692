/*
 * Checks that a command typed on the host's standard input runs for the player named on the
 * command line, with that player reported at zero on every axis.
 */
package net.lanravio;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import net.minecraft.server.Main;
import org.junit.jupiter.api.Test;

class ConsoleTest {
	@Test
	void theHostConsoleRunsTypedCommandsForTheNamedPlayer() throws Exception {
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream("randomcoords\n".getBytes()));
		System.setOut(new PrintStream(printed, true));
		try {
			Main.main(new String[] {"Alex"});
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("Random player: Alex | Coordinates: X=0, Y=0, Z=0"), printed.toString());
	}
}
