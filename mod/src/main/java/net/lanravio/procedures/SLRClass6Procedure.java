/*
 * Command handler that sets Classes to 6 on every entity selected by the "name" argument, then
 * syncs each entity's variables. Entities without the capability are skipped.
 */
package net.lanravio.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.world.entity.Entity;
import net.lanravio.network.SololevelingModVariables;

public class SLRClass6Procedure {
	public static void execute(CommandContext<CommandSourceStack> arguments) {
		try {
			// The entity collection is resolved once, before the loop starts, so if resolving
			// "name" throws, no entity is changed.
			for (Entity entity : EntityArgument.m_91461_(arguments, "name")) {
				double classes = 6;
				entity.getCapability(SololevelingModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Classes = classes;
					capability.syncPlayerVariables(entity);
				});
			}
		} catch (CommandSyntaxException e) {
			// The syntax error is only printed; the command returns normally without reporting
			// failure.
			e.printStackTrace();
		}
	}
}
