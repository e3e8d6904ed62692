/*
 * Shows the world's saved gate Y as "Y: value". A value of 0 counts as no gate, so a gate at Y 0
 * also reads "No Spawned Gate".
 */
package net.lanravio.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.lanravio.network.SololevelingModVariables;

public class ReturnGateYProcedure {
	public static String execute(LevelAccessor world) {
		if (SololevelingModVariables.MapVariables.get(world).GateY != 0) {
			return ("Y: " + SololevelingModVariables.MapVariables.get(world).GateY);
		} else {
			return "No Spawned Gate";
		}
	}
}
