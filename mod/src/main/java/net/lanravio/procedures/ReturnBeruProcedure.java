/*
 * Formats beru over berumax as "current/max", each rounded to a whole number, so 2.6 and 5.0 give
 * "3/5". A null entity yields "", and a missing capability reads a fresh PlayerVariables.
 */
package net.lanravio.procedures;

import net.minecraft.world.entity.Entity;
import net.lanravio.network.SololevelingModVariables;

public class ReturnBeruProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return (Math.round((entity.getCapability(SololevelingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new SololevelingModVariables.PlayerVariables())).beru))
				+ "/" + (Math.round((entity.getCapability(SololevelingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new SololevelingModVariables.PlayerVariables())).berumax));
	}
}
