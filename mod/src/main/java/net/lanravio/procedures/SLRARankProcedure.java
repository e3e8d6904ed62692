/*
 * Sets the player's ranking to "A" and syncs it, and does nothing for a null entity or a missing
 * capability. RankingStringToNumProcedure later maps "A" to 5.
 */
package net.lanravio.procedures;

import net.minecraft.world.entity.Entity;
import net.lanravio.network.SololevelingModVariables;

public class SLRARankProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		String ranking = "A";
		entity.getCapability(SololevelingModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.ranking = ranking;
			capability.syncPlayerVariables(entity);
		});
	}
}
