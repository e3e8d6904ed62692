/*
 * Checks that per-player variables survive save and load, respawn and client sync, and that
 * world-wide map variables survive a save. fill and assertFilled share one set of non-default
 * values: a double, a string, a boolean and a negative number.
 */
package net.lanravio;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.lanravio.network.SololevelingModVariables.MapVariables;
import net.lanravio.network.SololevelingModVariables.PlayerVariables;
import org.junit.jupiter.api.Test;

class PlayerVariablesTest {
	private final ModHost host = new ModHost();

	private static void fill(PlayerVariables v) {
		v.beru = 2.5;
		v.ranking = "B";
		v.Call4Death = true;
		v.TZ = -7;
	}

	private static void assertFilled(PlayerVariables v) {
		assertEquals(2.5, v.beru);
		assertEquals("B", v.ranking);
		assertTrue(v.Call4Death);
		assertEquals(-7, v.TZ);
	}

	@Test
	void keptThroughSaveAndLoad() {
		ServerPlayer saved = host.player("Saver", 0, 64, 0);
		fill(ModHost.vars(saved));
		CompoundTag tag = saved.m_20240_(new CompoundTag());
		ServerPlayer loaded = new ServerPlayer(host.server, host.level, "Saver");
		// A new player starts with the empty ranking, so passing the later checks proves the tag
		// carried the values.
		assertEquals("", ModHost.vars(loaded).ranking);
		loaded.m_20258_(tag);
		assertFilled(ModHost.vars(loaded));
	}

	@Test
	void copiedToTheRespawnedPlayer() {
		ServerPlayer dead = host.player("Respawner", 0, 64, 0);
		fill(ModHost.vars(dead));
		// Respawning returns a new player object, so the values must have been copied across.
		ServerPlayer respawned = host.server.m_6846_().m_11236_(dead, false);
		assertNotSame(dead, respawned);
		assertFilled(ModHost.vars(respawned));
	}

	@Test
	void sentToTheClientPlayerOnLoginAndSync() {
		LocalPlayer client = new LocalPlayer(new ClientLevel(), "Syncer");
		Minecraft.m_91087_().f_91074_ = client;
		try {
			ModHost.vars(client).beru = 9;
			ServerPlayer player = host.player("Syncer", 0, 64, 0);
			// Logging in replaces the client's 9 with the server's default 0.
			assertEquals(0, ModHost.vars(client).beru);
			fill(ModHost.vars(player));
			// Changing server values alone does not reach the client; only the explicit sync call
			// below does.
			assertEquals(0, ModHost.vars(client).beru);
			ModHost.vars(player).syncPlayerVariables(player);
			assertFilled(ModHost.vars(client));
		} finally {
			Minecraft.m_91087_().f_91074_ = null;
		}
	}

	@Test
	void mapVariablesKeptThroughSaveAndLoad() {
		MapVariables map = MapVariables.get(host.level);
		map.GateX = 12.5;
		map.shopitem2 = new ItemStack(Items.f_42500_, 3);
		// Saves the level's stored data; the next get must return a different object read from it,
		// while the unset shopitem1 stays empty.
		host.level.m_8895_().m_78151_();
		MapVariables loaded = MapVariables.get(host.level);
		assertNotSame(map, loaded);
		assertEquals(12.5, loaded.GateX);
		assertSame(Items.f_42500_, loaded.shopitem2.m_41720_());
		assertEquals(3, loaded.shopitem2.m_41613_());
		assertTrue(loaded.shopitem1.m_41619_());
	}
}
