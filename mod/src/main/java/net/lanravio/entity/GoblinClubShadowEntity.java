/*
 * Tamable shadow form of the club goblin, with the same synced state string and DATA_MF integer.
 * Its per-update behaviour lives in GoblinClubShadowOnEntityTickUpdateProcedure.
 */
package net.lanravio.entity;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.Level;
import net.lanravio.procedures.GoblinClubShadowOnEntityTickUpdateProcedure;

public class GoblinClubShadowEntity extends TamableAnimal {
	public static final EntityDataAccessor<String> DATA_state = SynchedEntityData.m_135353_(GoblinClubShadowEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<Integer> DATA_MF = SynchedEntityData.m_135353_(GoblinClubShadowEntity.class, EntityDataSerializers.f_135028_);

	public GoblinClubShadowEntity(EntityType<GoblinClubShadowEntity> type, Level world) {
		super(type, world);
	}

	/**
	 * DATA_state starts at "idle" and DATA_MF at 0, both set after the superclass's own entries.
	 */
	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(DATA_state, "idle");
		this.f_19804_.m_135372_(DATA_MF, 0);
	}

	/**
	 * The procedure gets the result of m_9236_ and this entity after the superclass's m_8119_
	 * finishes.
	 */
	@Override
	public void m_8119_() {
		super.m_8119_();
		GoblinClubShadowOnEntityTickUpdateProcedure.execute(this.m_9236_(), this);
	}
}
