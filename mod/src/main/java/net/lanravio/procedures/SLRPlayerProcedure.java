/*
 * Command handler that copies the boolean "player" argument into the Player field of every entity
 * selected by the "name" argument, syncing each one. Entities without the capability are skipped.
 */
package net.lanravio.procedures;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.world.entity.Entity;
import net.lanravio.network.SololevelingModVariables;

public class SLRPlayerProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments) {
		try {
			for (Entity entity : EntityArgument.m_91461_(arguments, "name")) {
				// The argument is read again for each entity but yields the same value each time.
				// It is held in a local so the lambda can capture it.
				boolean player = BoolArgumentType.getBool(arguments, "player");
				entity.getCapability(SololevelingModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Player = player;
					capability.syncPlayerVariables(entity);
				});
			}
		} catch (CommandSyntaxException e) {
			// A failure to resolve "name" is only printed, so no entity is updated and the command
			// returns normally.
			e.printStackTrace();
		}
	}
}
