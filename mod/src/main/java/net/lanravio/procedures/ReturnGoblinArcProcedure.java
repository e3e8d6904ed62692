/*
 * Formats ShadowGoblinArcherAmount over ShadowGoblinArcherMax as "current/max", each rounded to a
 * whole number, so 1.4 and 3.0 give "1/3". A null entity yields "", and a missing capability reads
 * a fresh PlayerVariables.
 */
package net.lanravio.procedures;

import net.minecraft.world.entity.Entity;
import net.lanravio.network.SololevelingModVariables;

public class ReturnGoblinArcProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return (Math.round((entity.getCapability(SololevelingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new SololevelingModVariables.PlayerVariables())).ShadowGoblinArcherAmount))
				+ "/" + (Math.round((entity.getCapability(SololevelingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new SololevelingModVariables.PlayerVariables())).ShadowGoblinArcherMax));
	}
}
