/*
 * Checks that loading the mod registers its content, runs queued server work after a tick delay,
 * and updates player variables on a tick.
 */
package net.lanravio;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.lanravio.init.SololevelingModBlocks;
import net.lanravio.init.SololevelingModKeyMappings;
import org.junit.jupiter.api.Test;

class StartTest {
	private static long ours(IForgeRegistry<?> registry) {
		// Counts registry keys whose namespace is the mod's id.
		return registry.getEntries().keySet().stream().filter(k -> k.m_135827_().equals(SololevelingMod.MODID)).count();
	}

	@Test
	void loadsTheModFromItsModsTomlAndRunsItsSubscribersOnTicks() {
		ModHost host = new ModHost();
		// These counts are exact, so any added or removed registration means updating them.
		assertEquals(5, ours(ForgeRegistries.BLOCKS));
		assertEquals(5, ours(ForgeRegistries.ITEMS));
		assertEquals(2, ours(ForgeRegistries.BLOCK_ENTITY_TYPES));
		assertEquals(7, ours(ForgeRegistries.ENTITY_TYPES));
		assertEquals(2, ours(ForgeRegistries.PARTICLE_TYPES));
		assertEquals(7, ours(ForgeRegistries.MENU_TYPES));
		assertSame(SololevelingModBlocks.HUNTER_RANK_EVALUATOR.get(), ForgeRegistries.BLOCKS.getValue(new ResourceLocation("sololeveling:hunter_rank_evaluator")));
		// The training key mapping must be registered with the client.
		assertTrue(Minecraft.m_91087_().keyMappings.contains(SololevelingModKeyMappings.TRAINING));

		int[] ran = {0};
		// After one tick the task has not run; after four ticks in all it has run exactly once.
		SololevelingMod.queueServerWork(2, () -> ran[0]++);
		host.tick(1);
		assertEquals(0, ran[0]);
		host.tick(3);
		assertEquals(1, ran[0]);

		ServerPlayer player = host.player("Starter", 0, 64, 0);
		// One tick later, ranking "S" must show up as rankingnum 6.
		ModHost.vars(player).ranking = "S";
		host.tick(1);
		assertEquals(6, ModHost.vars(player).rankingnum);
	}
}
