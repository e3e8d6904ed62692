/*
 * Shows the world's saved gate X as "X: value". A value of 0 counts as no gate, so a gate at X 0
 * also reads "No Spawned Gate".
 */
package net.lanravio.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.lanravio.network.SololevelingModVariables;

public class ReturnGateXProcedure {
	public static String execute(LevelAccessor world) {
		if (SololevelingModVariables.MapVariables.get(world).GateX != 0) {
			return ("X: " + SololevelingModVariables.MapVariables.get(world).GateX);
		} else {
			return "No Spawned Gate";
		}
	}
}
