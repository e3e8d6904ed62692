// Stand-in for Minecraft 1.20.1 (not served here).
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
	private float health = 20;
	private DamageSource lastDamageSource;
	private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
	private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
	}

	public float m_21223_() {
		return health;
	}

	public void m_21153_(float health) {
		this.health = Math.max(0, health);
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (m_213877_() || health <= 0)
			return false;
		lastDamageSource = source;
		// Takes the full amount off at once, with no armor, invulnerability time or death handling
		// as in Minecraft.
		m_21153_(health - amount);
		return true;
	}

	public DamageSource m_21225_() {
		return lastDamageSource;
	}

	public boolean m_7292_(MobEffectInstance effect) {
		// Replaces any existing effect outright.
		effects.put(effect.m_19544_(), effect);
		return true;
	}

	public boolean m_21195_(MobEffect effect) {
		return effects.remove(effect) != null;
	}

	public AttributeInstance m_21051_(Attribute attribute) {
		return attributes.computeIfAbsent(attribute, AttributeInstance::new);
	}
}
