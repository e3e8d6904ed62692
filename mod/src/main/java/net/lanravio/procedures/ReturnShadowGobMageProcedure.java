/*
 * Returns only ShadowGoblinMageMax, rounded to a whole number; the leading "" turns the number
 * into a String. A null entity yields "".
 */
package net.lanravio.procedures;

import net.minecraft.world.entity.Entity;
import net.lanravio.network.SololevelingModVariables;

public class ReturnShadowGobMageProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return ""
				+ (Math.round((entity.getCapability(SololevelingModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new SololevelingModVariables.PlayerVariables())).ShadowGoblinMageMax));
	}
}
