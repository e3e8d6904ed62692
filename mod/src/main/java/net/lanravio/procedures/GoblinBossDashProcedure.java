/*
 * Drives the goblin king's dash attack from the synced DATA_MF value. It switches animation at
 * fixed frames and pushes the boss forward on odd frames from 15 to 25 while damaging everything
 * near it. It stops the boss at 26 and hands control to GoblinBossstatechangerProcedure at 70.
 * DATA_MF is only read here, so each stage runs on whichever call sees that exact value, and every
 * other value does nothing. An entity that is not a GoblinKingEntity reads as 0, which matches no
 * stage.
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
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.lanravio.entity.GoblinKingEntity;

public class GoblinBossDashProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Frames 1 and 11 only switch animation, "precharge" first and then "dash" ten frames
		// later; nothing moves or takes damage before frame 15.
		if ((entity instanceof GoblinKingEntity _datEntI ? (_datEntI.m_20088_().m_135370_(GoblinKingEntity.DATA_MF)) : 0) == 1) {
			if (entity instanceof GoblinKingEntity animatable)
				animatable.setAnimation("precharge");
		}
		if ((entity instanceof GoblinKingEntity _datEntI ? (_datEntI.m_20088_().m_135370_(GoblinKingEntity.DATA_MF)) : 0) == 11) {
			if (entity instanceof GoblinKingEntity animatable)
				animatable.setAnimation("dash");
		}
		if ((entity instanceof GoblinKingEntity _datEntI ? (_datEntI.m_20088_().m_135370_(GoblinKingEntity.DATA_MF)) : 0) == 15) {
			// Velocity takes the horizontal components of m_20154_ scaled by 4, with y forced to
			// 0; components 0.6 and 0.8 give (2.4, 0, 3.2). Later frames rescale the same vector
			// by 2.5 and then 1.2, so the push shrinks in steps rather than stopping at once.
			entity.m_20256_(new Vec3(4 * entity.m_20154_().f_82479_, 0, 4 * entity.m_20154_().f_82481_));
			{
				// The box is a point at the boss's current position inflated by 2 on every side, a
				// 4-block cube. The position is read before the newly set velocity has moved the
				// entity.
				Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(2), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
				for (Entity entityiterator : _entfound) {
					// Every entity in the box except the boss takes 6 damage from a DamageSource
					// built from the DamageTypes.f_268433_ type alone, with no entity passed in.
					// Sorting by m_20238_ only decides the order of the hits.
					if (entity != entityiterator)
						entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_)), 6);
				}
			}
		}
		if ((entity instanceof GoblinKingEntity _datEntI ? (_datEntI.m_20088_().m_135370_(GoblinKingEntity.DATA_MF)) : 0) == 17) {
			// Frame 17 repeats the frame-15 hit with a 2.5 push. An entity that stays within 2
			// blocks can be struck on each of the six damage frames, six hits of 6 in all.
			entity.m_20256_(new Vec3(2.5 * entity.m_20154_().f_82479_, 0, 2.5 * entity.m_20154_().f_82481_));
			{
				Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(2), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entity != entityiterator)
						entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_)), 6);
				}
			}
		}
		if ((entity instanceof GoblinKingEntity _datEntI ? (_datEntI.m_20088_().m_135370_(GoblinKingEntity.DATA_MF)) : 0) == 19) {
			// Frames 19, 21, 23 and 25 share the 1.2 scale, and the even frames between them set
			// no velocity and hit nothing.
			entity.m_20256_(new Vec3(1.2 * entity.m_20154_().f_82479_, 0, 1.2 * entity.m_20154_().f_82481_));
			{
				Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(2), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entity != entityiterator)
						entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_)), 6);
				}
			}
		}
		if ((entity instanceof GoblinKingEntity _datEntI ? (_datEntI.m_20088_().m_135370_(GoblinKingEntity.DATA_MF)) : 0) == 21) {
			entity.m_20256_(new Vec3(1.2 * entity.m_20154_().f_82479_, 0, 1.2 * entity.m_20154_().f_82481_));
			{
				Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(2), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entity != entityiterator)
						entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_)), 6);
				}
			}
		}
		if ((entity instanceof GoblinKingEntity _datEntI ? (_datEntI.m_20088_().m_135370_(GoblinKingEntity.DATA_MF)) : 0) == 23) {
			entity.m_20256_(new Vec3(1.2 * entity.m_20154_().f_82479_, 0, 1.2 * entity.m_20154_().f_82481_));
			{
				Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(2), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entity != entityiterator)
						entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_)), 6);
				}
			}
		}
		if ((entity instanceof GoblinKingEntity _datEntI ? (_datEntI.m_20088_().m_135370_(GoblinKingEntity.DATA_MF)) : 0) == 25) {
			entity.m_20256_(new Vec3(1.2 * entity.m_20154_().f_82479_, 0, 1.2 * entity.m_20154_().f_82481_));
			{
				Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(2), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entity != entityiterator)
						entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_)), 6);
				}
			}
		}
		if ((entity instanceof GoblinKingEntity _datEntI ? (_datEntI.m_20088_().m_135370_(GoblinKingEntity.DATA_MF)) : 0) == 26) {
			// Frame 26 zeroes all three velocity components. When m_5776_ of the level is false,
			// it also applies f_19597_ for 40 with amplifier 2.
			entity.m_20256_(new Vec3(0, 0, 0));
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 2, false, false));
		}
		// Frames 27 to 69 do nothing here; at 70, control passes to
		// GoblinBossstatechangerProcedure, which receives the entity but not the world.
		if ((entity instanceof GoblinKingEntity _datEntI ? (_datEntI.m_20088_().m_135370_(GoblinKingEntity.DATA_MF)) : 0) == 70) {
			GoblinBossstatechangerProcedure.execute(entity);
		}
	}
}
