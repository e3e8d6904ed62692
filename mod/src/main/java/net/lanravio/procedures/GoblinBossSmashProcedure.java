/*
 * Runs the goblin king's ground slam from DATA_MF, but only while m_5448_ is non-null. Frame 1
 * starts the "slam" animation, frame 18 hits grounded entities within 15 blocks, and frame 51
 * hands off to GoblinBossstatechangerProcedure. Landing the slam on the current target instead
 * sets DATA_state to "Dash" and DATA_MF to 0.
 */
package net.lanravio.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.lanravio.entity.GoblinKingEntity;

public class GoblinBossSmashProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (null != (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null)) {
			if ((entity instanceof GoblinKingEntity _datEntI ? (_datEntI.m_20088_().m_135370_(GoblinKingEntity.DATA_MF)) : 0) == 1) {
				if (entity instanceof GoblinKingEntity animatable)
					animatable.setAnimation("slam");
			}
			if ((entity instanceof GoblinKingEntity _datEntI ? (_datEntI.m_20088_().m_135370_(GoblinKingEntity.DATA_MF)) : 0) == 18) {
				{
					Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
					// The box is the boss's position inflated by 15 on each side, a 30-block cube.
					// Each hit deals 12 of the f_268433_ type and, for a living entity whose level
					// has m_5776_ false, adds f_19597_ for 40 with amplifier 1.
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(15), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
					for (Entity entityiterator : _entfound) {
						// only entities standing on the ground are hit by the slam
						if ((entity != entityiterator && entityiterator.m_20096_())) {
							entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_)), 12);
							if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 1));
							// The frame check ran before the loop, so resetting DATA_MF here does
							// not stop the remaining entities in the list from being hit. After a
							// hit on the target, the count is back at 0 instead of moving toward
							// 51. A target that is airborne or outside the box leaves DATA_state
							// unchanged.
							if (entityiterator == (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null)) {
								if (entity instanceof GoblinKingEntity _datEntSetS)
									_datEntSetS.m_20088_().m_135381_(GoblinKingEntity.DATA_state, "Dash");
								if (entity instanceof GoblinKingEntity _datEntSetI)
									_datEntSetI.m_20088_().m_135381_(GoblinKingEntity.DATA_MF, 0);
							}
						}
					}
				}
			}
			if ((entity instanceof GoblinKingEntity _datEntI ? (_datEntI.m_20088_().m_135370_(GoblinKingEntity.DATA_MF)) : 0) == 51) {
				GoblinBossstatechangerProcedure.execute(entity);
			}
		}
	}
}
