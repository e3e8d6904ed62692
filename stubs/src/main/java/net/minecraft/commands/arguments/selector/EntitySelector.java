// Stand-in for Minecraft 1.20.1 (not served here).
package net.minecraft.commands.arguments.selector;

import java.util.Comparator;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

/** @a all players, @e all entities, @s the source, @p the nearest player, else a player by name. */
public class EntitySelector {
	private final String selector;

	public EntitySelector(String selector) {
		this.selector = selector;
	}

	public List<? extends Entity> m_121160_(CommandSourceStack source) {
		List<ServerPlayer> players = source.m_81377_().m_6846_().m_11314_();
		return switch (selector) {
			case "@a" -> players;
			case "@e" -> source.m_81372_().entities().stream().filter(e -> !e.m_213877_()).toList();
			case "@s" -> source.m_81373_() == null ? List.of() : List.of(source.m_81373_());
			case "@p" -> players.stream().min(Comparator.comparingDouble(p -> p.m_20238_(source.m_81371_()))).stream().toList();
			default -> players.stream().filter(p -> p.m_6302_().equals(selector)).toList();
		};
	}
}
