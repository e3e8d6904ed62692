/*
 * Registers a "randomcoords" command whose handler picks one player at random from a list reached
 * through the command source and reports that player's position as whole numbers. The same text
 * goes back through the source and is also printed to standard output.
 */
package net.lanravio;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import java.util.List;
import java.util.Random;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

public class RandomPlayerCoordinatesCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("randomcoords")
                .requires(source -> source.m_6761_(2)) // Permission level 2 (operators)
                .executes(RandomPlayerCoordinatesCommand::execute));
    }

    private static int execute(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();

        // Get the list of all online players
        List<ServerPlayer> players = source.m_81377_().m_6846_().m_11314_();

        // An empty list ends the command here with a message, but it still returns 1 like a normal
        // run.
        if (players.isEmpty()) {
            source.m_81352_(Component.m_237113_("No players online!"));
            return 1;
        }

        // Select a random player
        Random random = new Random();
        // nextInt needs a bound of at least 1, which the empty check above guarantees, and yields
        // an index from 0 to size minus 1.
        ServerPlayer randomPlayer = players.get(random.nextInt(players.size()));
        Vec3 position = randomPlayer.m_20182_();

        // Get player coordinates
        int x = (int) position.f_82479_;
        // The int cast truncates toward zero, so -3.7 becomes -3, not -4.
        int y = (int) position.f_82480_;
        int z = (int) position.f_82481_;

        // Notify the command source
        source.m_288197_(() -> Component.m_237113_("Random player: " + randomPlayer.m_6302_() +
                " | Coordinates: X=" + x + ", Y=" + y + ", Z=" + z), false);

        // Print to console
        System.out.println("[LanraVio] Random player selected: " + randomPlayer.m_6302_() +
                " | Coordinates: X=" + x + ", Y=" + y + ", Z=" + z);

        // 1 is returned whether or not a player was found.
        return 1;
    }
}
