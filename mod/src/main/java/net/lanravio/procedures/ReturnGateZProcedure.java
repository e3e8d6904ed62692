/*
 * Shows the world's saved gate Z as "Z: value". A value of 0 counts as no gate, so a gate at Z 0
 * also reads "No Spawned Gate".
 */
package net.lanravio.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.lanravio.network.SololevelingModVariables;

public class ReturnGateZProcedure {
	public static String execute(LevelAccessor world) {
		if (SololevelingModVariables.MapVariables.get(world).GateZ != 0) {
			return ("Z: " + SololevelingModVariables.MapVariables.get(world).GateZ);
		} else {
			return "No Spawned Gate";
		}
	}
}
