/*
 * Runs slr through a fresh host's console and reads player variables back. class6 and player must
 * change only the named or @a-selected players. Unknown names, or a run by a player without
 * permission, must change nothing.
 */
package net.lanravio.command;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.server.level.ServerPlayer;
import net.lanravio.ModHost;
import org.junit.jupiter.api.Test;

class SLRCommandTest {
	@Test
	void setsClassAndPlayerFlagOnTheMatchedPlayersOnly() {
		ModHost host = new ModHost();
		ServerPlayer ann = host.player("Ann", 0, 64, 0), bob = host.player("Bob", 5, 64, 0);
		host.console("slr class6 Ann");
		assertEquals(6, ModHost.vars(ann).Classes);
		assertEquals(0, ModHost.vars(bob).Classes);
		host.console("slr class6 @a");
		assertEquals(6, ModHost.vars(bob).Classes);
		host.console("slr player Bob true");
		assertTrue(ModHost.vars(bob).Player);
		assertFalse(ModHost.vars(ann).Player);
		host.console("slr player Bob false");
		assertFalse(ModHost.vars(bob).Player);
	}

	@Test
	void anUnknownNameOrAPlayerWithoutPermissionChangesNothing() {
		ModHost host = new ModHost();
		ServerPlayer ann = host.player("Ann", 0, 64, 0);
		host.console("slr class6 Nobody");
		host.console("slr player Nobody true");
		// Ann runs the command herself through the server's dispatcher. Her flag stays false and
		// her message list is not empty, so she got a reply.
		host.server.m_129892_().m_230957_(ann.m_20203_(), "slr player Ann true");
		assertEquals(0, ModHost.vars(ann).Classes);
		assertFalse(ModHost.vars(ann).Player);
		assertFalse(ann.messages.isEmpty());
	}
}
