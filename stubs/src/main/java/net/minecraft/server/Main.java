// Stand-in for Minecraft 1.20.1 (not served here).
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.ModLoader;

/** The host console: loads the mods, logs one player in, then runs each line of standard input as a console command and ticks once. */
public class Main {
	public static void main(String[] args) throws IOException {
		ModLoader.loadMods();
		MinecraftServer server = new MinecraftServer();
		String name = args.length > 0 ? args[0] : "Player";
		server.m_6846_().placeNewPlayer(name);
		System.out.println(name + " joined the game");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			if (line.isBlank())
				continue;
			server.m_129892_().m_230957_(server.m_129893_(), line.trim());
			server.tickServer();
			for (ServerPlayer player : server.m_6846_().m_11314_()) {
				player.messages.forEach(m -> System.out.println("[to " + player.m_6302_() + "] " + m.getString()));
				player.messages.clear();
			}
		}
	}
}
