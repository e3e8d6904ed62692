/*
 * Runs the Goblin King's second attack frame by frame. It reads the DATA_MF counter from the
 * entity's synced data and acts only on three exact values. At 1 it starts the attack_2 animation.
 * At 7 it hits every other entity near a point in front of the boss with a small explosion and 6
 * damage. At 41 it hands control to GoblinBossstatechangerProcedure to pick the next move.
 */
package net.lanravio.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.lanravio.entity.GoblinKingEntity;

public class GoblinBossattack2Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// An entity that is not a GoblinKingEntity reads 0 here, so none of the three frame checks
		// fire for it.
		if (((entity instanceof GoblinKingEntity _datEntI ? _datEntI.m_20088_().m_135370_(GoblinKingEntity.DATA_MF) : 0)) == 1) {
			if (entity instanceof GoblinKingEntity _datEntSetS)
				_datEntSetS.setAnimation("attack_2");
		}
		if (((entity instanceof GoblinKingEntity _datEntI ? _datEntI.m_20088_().m_135370_(GoblinKingEntity.DATA_MF) : 0)) == 7) {
			// hit everything around a point two blocks in front of the boss
			Vec3 _center = new Vec3(entity.m_20185_() + 2 * entity.m_20154_().f_82479_, (entity.m_20186_() + 1), entity.m_20189_() + 2 * entity.m_20154_().f_82481_);
			// A zero-size box inflated by 1 gives a 2×2×2 cube centred on the point. The list is
			// ordered nearest first, but every entity in it is treated the same.
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(1), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
			for (Entity entityiterator : _entfound) {
				// The boss itself can fall inside the box, so it is skipped here.
				if (entity != entityiterator) {
					// The strength-1 explosion with interaction NONE runs only when the level is
					// not client side. The 6 damage below is applied on either side.
					if (world instanceof Level _level && !_level.m_5776_())
						_level.m_254849_(null, entityiterator.m_20185_(), entityiterator.m_20186_() + 1, entityiterator.m_20189_(), 1, Level.ExplosionInteraction.NONE);
					entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_)), 6);
				}
			}
		}
		// Frame 41 ends the move, and the state changer sets the next state and resets DATA_MF to
		// 0.
		if (((entity instanceof GoblinKingEntity _datEntI ? _datEntI.m_20088_().m_135370_(GoblinKingEntity.DATA_MF) : 0)) == 41) {
			GoblinBossstatechangerProcedure.execute(entity);
		}
	}
}
