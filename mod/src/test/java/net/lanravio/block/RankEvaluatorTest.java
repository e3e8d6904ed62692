/*
 * Tests the hunter rank evaluator block and its item. A shared helper clicks the block's top face
 * at one fixed position. A server-side click must roll one of five letter ranks, and the tick that
 * follows must fill in the matching number. A client-side click must leave the rank empty, and the
 * item's tooltip must read a fixed line.
 */
package net.lanravio.block;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.lanravio.ModHost;
import net.lanravio.init.SololevelingModBlocks;
import net.lanravio.init.SololevelingModItems;
import org.junit.jupiter.api.Test;

class RankEvaluatorTest {
	/**
	 * Every call uses the same position and a hit on the block's upper face, so results differ
	 * only by the level and player passed in.
	 */
	private static InteractionResult click(Level level, Player player) {
		Block block = SololevelingModBlocks.HUNTER_RANK_EVALUATOR.get();
		BlockPos pos = new BlockPos(2, 64, 2);
		return block.m_6227_(block.m_49966_(), level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(2.5, 65, 2.5), Direction.UP, pos, false));
	}

	@Test
	void aClickOnTheServerGivesARankAndTheNextTickItsNumber() {
		ModHost host = new ModHost();
		ServerPlayer player = host.player("Hunter", 0, 64, 0);
		Set<String> seen = new HashSet<>();
		// 200 rounds give the random roll enough chances to produce all five letters, which the
		// final set comparison requires.
		for (int i = 0; i < 200; i++) {
			assertEquals(InteractionResult.SUCCESS, click(host.level, player));
			String rank = ModHost.vars(player).ranking;
			seen.add(rank);
			host.tick(1);
			// The number is the letter's 1-based place in "EDCBA": E gives 1, C gives 3, A gives
			// 5. The rank is passed as the failure message so a mismatch names the letter.
			assertEquals("EDCBA".indexOf(rank) + 1, ModHost.vars(player).rankingnum, rank);
		}
		assertEquals(Set.of("E", "D", "C", "B", "A"), seen);
	}

	@Test
	void aClickOnTheClientSideGivesNoRank() {
		// A LocalPlayer on a ClientLevel stands for the client side, where the click still reports
		// SUCCESS but the rank stays "".
		LocalPlayer player = new LocalPlayer(new ClientLevel(), "Hunter");
		assertEquals(InteractionResult.SUCCESS, click(player.m_9236_(), player));
		assertEquals("", ModHost.vars(player).ranking);
	}

	@Test
	void theItemTooltipNamesTheSecretary() {
		// A ModHost is built but not kept before the registered item is read. The tooltip call
		// passes null for its other two arguments.
		new ModHost();
		List<Component> tooltip = new ArrayList<>();
		SololevelingModItems.HUNTER_RANK_EVALUATOR.get().m_7373_(new ItemStack(SololevelingModBlocks.HUNTER_RANK_EVALUATOR.get()), null, tooltip, null);
		assertEquals("After Right Clicking this block right click to \"Secretary\" NPC to get evaluated", tooltip.get(0).getString());
	}
}
