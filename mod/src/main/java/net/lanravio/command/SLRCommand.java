/*
 * Registers the /slr command whenever commands are registered, with access limited by m_6761_(2).
 * The class6 branch takes an entity argument called name, and the player branch takes that plus a
 * boolean called player. Each branch passes the whole context to its procedure and reports 0 as
 * the command result.
 */
package net.lanravio.command;

import com.mojang.brigadier.arguments.BoolArgumentType;

import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.lanravio.procedures.SLRClass6Procedure;
import net.lanravio.procedures.SLRPlayerProcedure;

@Mod.EventBusSubscriber
public class SLRCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("slr").requires(s -> s.m_6761_(2))
				.then(Commands.m_82127_("class6").then(Commands.m_82129_("name", EntityArgument.m_91460_()).executes(arguments -> {
					SLRClass6Procedure.execute(arguments);
					return 0;
				}))).then(Commands.m_82127_("player").then(Commands.m_82129_("name", EntityArgument.m_91460_()).then(Commands.m_82129_("player", BoolArgumentType.bool()).executes(arguments -> {
					SLRPlayerProcedure.execute(arguments);
					return 0;
				})))));
	}
}
