/*
 * Hostile goblin archer with one synced animation string. Its update logic lives in
 * GoblinArcherOnEntityTickUpdateProcedure, which receives only the entity.
 */
package net.lanravio.entity;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.lanravio.procedures.GoblinArcherOnEntityTickUpdateProcedure;

public class GoblinArcherEntity extends Monster {
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(GoblinArcherEntity.class, EntityDataSerializers.f_135030_);

	public GoblinArcherEntity(EntityType<GoblinArcherEntity> type, Level world) {
		super(type, world);
	}

	/**
	 * ANIMATION starts as "undefined" after the superclass's own data entries, and setAnimation
	 * overwrites it later.
	 */
	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(ANIMATION, "undefined");
	}

	/**
	 * The procedure runs after the superclass's m_8119_, so it sees the state that update left
	 * behind.
	 */
	@Override
	public void m_8119_() {
		super.m_8119_();
		GoblinArcherOnEntityTickUpdateProcedure.execute(this);
	}

	/** The animation the client's model plays next; the last one set stands. */
	public void setAnimation(String animation) {
		this.f_19804_.m_135381_(ANIMATION, animation);
	}
}
