/*
 * Sets the player's ranking to "B" and syncs it, and does nothing for a null entity or a missing
 * capability. RankingStringToNumProcedure later maps "B" to 4.
 */
package net.lanravio.procedures;

import net.minecraft.world.entity.Entity;
import net.lanravio.network.SololevelingModVariables;

public class SLRBRankProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		String ranking = "B";
		entity.getCapability(SololevelingModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.ranking = ranking;
			capability.syncPlayerVariables(entity);
		});
	}
}
