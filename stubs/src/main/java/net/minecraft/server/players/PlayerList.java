// Stand-in for Minecraft 1.20.1 (not served here).
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerList {
	private final MinecraftServer server;
	private final List<ServerPlayer> players = new ArrayList<>();

	public PlayerList(MinecraftServer server) {
		this.server = server;
	}

	public List<ServerPlayer> m_11314_() {
		return players;
	}

	public ServerPlayer placeNewPlayer(String name) {
		ServerPlayer player = new ServerPlayer(server, server.m_129783_(), name);
		players.add(player);
		server.m_129783_().m_7967_(player);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}

	/** Replaces the player by a new one, as after death or returning from the End. */
	public ServerPlayer m_11236_(ServerPlayer old, boolean keepEverything) {
		old.m_146870_();
		players.remove(old);
		// Only the name and operator level carry over; Minecraft's restoreFrom copies much more,
		// and Forge also posts PlayerRespawnEvent.
		ServerPlayer player = new ServerPlayer(server, server.m_129783_(), old.m_6302_());
		player.permissionLevel = old.permissionLevel;
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, !keepEverything));
		players.add(player);
		server.m_129783_().m_7967_(player);
		return player;
	}
}
