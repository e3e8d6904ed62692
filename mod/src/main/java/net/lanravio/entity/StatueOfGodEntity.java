/*
 * Hostile statue entity that holds only a synced animation string. It adds no update logic of its
 * own, so everything apart from setAnimation comes from Monster.
 */
package net.lanravio.entity;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class StatueOfGodEntity extends Monster {
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(StatueOfGodEntity.class, EntityDataSerializers.f_135030_);

	public StatueOfGodEntity(EntityType<StatueOfGodEntity> type, Level world) {
		super(type, world);
	}

	/**
	 * ANIMATION starts as "undefined" after the superclass's entries and stays that way until
	 * setAnimation replaces it.
	 */
	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(ANIMATION, "undefined");
	}

	/** The animation the client's model plays next; the last one set stands. */
	public void setAnimation(String animation) {
		this.f_19804_.m_135381_(ANIMATION, animation);
	}
}
