/*
 * Test host that loads the mod and starts a server and its level, with helpers to tick the server,
 * add players and entities at set positions, run console commands while capturing what they print,
 * and read a player's variables capability.
 */
package net.lanravio;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.fml.ModLoader;
import net.lanravio.network.SololevelingModVariables.PlayerVariables;
import net.lanravio.network.SololevelingModVariables;

/** A stand-in server with the mod loaded from its mods.toml, as the game starts it. */
public class ModHost {
	public final MinecraftServer server;
	public final ServerLevel level;

	public ModHost() {
		// Mods load first so their registrations exist before the server and level are built.
		ModLoader.loadMods();
		server = new MinecraftServer();
		level = server.m_129783_();
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			server.tickServer();
	}

	public ServerPlayer player(String name, double x, double y, double z) {
		// The player joins first and is then moved, so the given coordinates win over its join
		// position.
		ServerPlayer player = server.m_6846_().placeNewPlayer(name);
		player.m_6034_(x, y, z);
		return player;
	}

	public <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
		T entity = type.m_20615_(level);
		entity.m_6034_(x, y, z);
		level.m_7967_(entity);
		return entity;
	}

	/** Runs a command from the server console and returns what it printed. */
	public String console(String command) {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			// Output is captured only while the command runs, and standard output is restored even
			// if it throws.
			server.m_129892_().m_230957_(server.m_129893_(), command);
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}

	public static PlayerVariables vars(Entity entity) {
		// Null when the entity has no such capability.
		return entity.getCapability(SololevelingModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}
}
