// Stand-in for Minecraft 1.20.1 (not served here).
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Mob {
	private boolean tame;
	private UUID owner;

	protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
		super(type, level);
	}

	public boolean m_21824_() {
		return tame;
	}

	public void m_7105_(boolean tame) {
		this.tame = tame;
	}

	public void m_21816_(UUID owner) {
		this.owner = owner;
	}

	/** The owner while it is a player in this level, else null. */
	public LivingEntity m_269323_() {
		return owner == null ? null : m_9236_().m_46003_(owner);
	}
}
