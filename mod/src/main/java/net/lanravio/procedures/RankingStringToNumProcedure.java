/*
 * Turns the player's rank letter into a number at the end of each player tick: E, D, C, B, A and S
 * map to 1 through 6, and the result is written to rankingnum and synced. Both the tick handler
 * and the public execute(Entity) go through the private execute, so other code can run the same
 * conversion without an event.
 */
package net.lanravio.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.lanravio.network.SololevelingModVariables;

@Mod.EventBusSubscriber
public class RankingStringToNumProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Player ticks fire in both the START and END phases. Filtering to END runs the conversion
		// once per tick instead of twice.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player);
		}
	}

	/**
	 * Entry point for callers that have no event; it passes null in the event's place.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// Each letter check reads the capability again and falls back to a fresh PlayerVariables
		// when the capability is absent. Matching is exact and case-sensitive, so a lowercase "a"
		// or any other string leaves rankingnum as it was.
		if ((entity.getCapability(SololevelingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new SololevelingModVariables.PlayerVariables())).ranking.equals("E")) {
			{
				// E maps to 1. The value sits in its own effectively final local so the lambda
				// below can capture it.
				double _setval = 1;
				entity.getCapability(SololevelingModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.rankingnum = _setval;
					// Syncing right after the write pushes the new number out. For a matching rank
					// this repeats on every tick.
					capability.syncPlayerVariables(entity);
				});
			}
		}
		if ((entity.getCapability(SololevelingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new SololevelingModVariables.PlayerVariables())).ranking.equals("D")) {
			{
				double _setval = 2;
				entity.getCapability(SololevelingModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.rankingnum = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		if ((entity.getCapability(SololevelingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new SololevelingModVariables.PlayerVariables())).ranking.equals("C")) {
			{
				double _setval = 3;
				entity.getCapability(SololevelingModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.rankingnum = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		if ((entity.getCapability(SololevelingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new SololevelingModVariables.PlayerVariables())).ranking.equals("B")) {
			{
				double _setval = 4;
				entity.getCapability(SololevelingModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.rankingnum = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		if ((entity.getCapability(SololevelingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new SololevelingModVariables.PlayerVariables())).ranking.equals("A")) {
			{
				double _setval = 5;
				entity.getCapability(SololevelingModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.rankingnum = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		if ((entity.getCapability(SololevelingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new SololevelingModVariables.PlayerVariables())).ranking.equals("S")) {
			{
				// S is the top step, so rankingnum runs from 1 for E to 6 for S.
				double _setval = 6;
				entity.getCapability(SololevelingModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.rankingnum = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
