/*
 * Tamable shadow entity carrying three synced values: a sprint flag, a spin-attack integer and an
 * animation string. Its per-update behaviour lives in
 * Goblin2DaggersShadowOnEntityTickUpdateProcedure.
 */
package net.lanravio.entity;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.Level;
import net.lanravio.procedures.Goblin2DaggersShadowOnEntityTickUpdateProcedure;

public class Goblin2DaggersShadowEntity extends TamableAnimal {
	public static final EntityDataAccessor<Boolean> DATA_Sprint = SynchedEntityData.m_135353_(Goblin2DaggersShadowEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Integer> DATA_SpinAttack = SynchedEntityData.m_135353_(Goblin2DaggersShadowEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(Goblin2DaggersShadowEntity.class, EntityDataSerializers.f_135030_);

	public Goblin2DaggersShadowEntity(EntityType<Goblin2DaggersShadowEntity> type, Level world) {
		super(type, world);
	}

	/**
	 * Supplies the starting values after the superclass's own entries: false, 0 and "undefined".
	 * The last of these stands until setAnimation replaces it.
	 */
	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(DATA_Sprint, false);
		this.f_19804_.m_135372_(DATA_SpinAttack, 0);
		this.f_19804_.m_135372_(ANIMATION, "undefined");
	}

	/**
	 * Runs the superclass's m_8119_ first, so the procedure sees the state that update left. It
	 * then passes the results of m_9236_, m_20185_, m_20186_ and m_20189_, plus this entity, to
	 * the procedure.
	 */
	@Override
	public void m_8119_() {
		super.m_8119_();
		Goblin2DaggersShadowOnEntityTickUpdateProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
	}

	/** The animation the client's model plays next; the last one set stands. */
	public void setAnimation(String animation) {
		this.f_19804_.m_135381_(ANIMATION, animation);
	}
}
