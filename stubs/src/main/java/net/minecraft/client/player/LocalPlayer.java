// Stand-in for Minecraft 1.20.1 (not served here).
package net.minecraft.client.player;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
	/** The server's player that this client plays as (its connection, here). */
	public ServerPlayer serverPlayer;

	public LocalPlayer(Level level, String name) {
		super(level, name);
	}
}
