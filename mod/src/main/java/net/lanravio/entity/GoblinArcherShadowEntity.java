/*
 * Tamable shadow form of the goblin archer, with one synced animation string. Its per-update logic
 * lives in GoblinArcherShadowOnEntityTickUpdateProcedure.
 */
package net.lanravio.entity;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.Level;
import net.lanravio.procedures.GoblinArcherShadowOnEntityTickUpdateProcedure;

public class GoblinArcherShadowEntity extends TamableAnimal {
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(GoblinArcherShadowEntity.class, EntityDataSerializers.f_135030_);

	public GoblinArcherShadowEntity(EntityType<GoblinArcherShadowEntity> type, Level world) {
		super(type, world);
	}

	/**
	 * ANIMATION starts as "undefined" once the superclass's own entries exist, and setAnimation
	 * replaces it later.
	 */
	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(ANIMATION, "undefined");
	}

	/**
	 * After the superclass's m_8119_ has run, this passes the result of m_9236_ and this entity to
	 * the procedure.
	 */
	@Override
	public void m_8119_() {
		super.m_8119_();
		GoblinArcherShadowOnEntityTickUpdateProcedure.execute(this.m_9236_(), this);
	}

	/** The animation the client's model plays next; the last one set stands. */
	public void setAnimation(String animation) {
		this.f_19804_.m_135381_(ANIMATION, animation);
	}
}
