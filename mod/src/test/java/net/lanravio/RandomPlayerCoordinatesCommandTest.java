/*
 * Tests the randomcoords command: its report to the sender, the tagged line on standard output,
 * the reply with nobody online, and the permission it needs.
 */
package net.lanravio;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

class RandomPlayerCoordinatesCommandTest {
	@Test
	void reportsAnOnlinePlayerToTheSenderAndStandardOutputCutTowardZero() {
		ModHost host = new ModHost();
		// Each coordinate is cut toward zero: -3.7 becomes -3, 64.9 becomes 64 and 12.2 becomes
		// 12.
		host.player("Alex", -3.7, 64.9, 12.2);
		String printed = host.console("randomcoords");
		assertTrue(printed.contains("Random player: Alex | Coordinates: X=-3, Y=64, Z=12"), printed);
		assertTrue(printed.contains("[LanraVio] Random player selected: Alex | Coordinates: X=-3, Y=64, Z=12"), printed);
	}

	@Test
	void failsWithNoPlayersOnline() {
		// A leading slash is accepted as well.
		assertEquals("No players online!", new ModHost().console("/randomcoords").trim());
	}

	@Test
	void needsPermissionLevelTwo() {
		ModHost host = new ModHost();
		ServerPlayer player = host.player("Steve", 1, 2, 3);
		// At the default permission level no report is sent; once the level is 2, the last message
		// is the report.
		host.server.m_129892_().m_230957_(player.m_20203_(), "randomcoords");
		assertTrue(player.messages.stream().map(Component::getString).noneMatch(m -> m.startsWith("Random player")));
		player.permissionLevel = 2;
		host.server.m_129892_().m_230957_(player.m_20203_(), "randomcoords");
		assertEquals("Random player: Steve | Coordinates: X=1, Y=2, Z=3", player.messages.get(player.messages.size() - 1).getString());
	}
}
