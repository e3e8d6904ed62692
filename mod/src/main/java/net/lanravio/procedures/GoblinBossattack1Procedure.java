/*
 * Plays the goblin king's first attack by DATA_MF frame: animation "attack_1" at 1, a single hit
 * at 14, and a hand-off to GoblinBossstatechangerProcedure at 31. Other values do nothing, as does
 * any entity that is not a GoblinKingEntity, since it reads as 0.
 */
package net.lanravio.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.lanravio.entity.GoblinKingEntity;

public class GoblinBossattack1Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity instanceof GoblinKingEntity _datEntI ? (_datEntI.m_20088_().m_135370_(GoblinKingEntity.DATA_MF)) : 0) == 1) {
			if (entity instanceof GoblinKingEntity animatable)
				animatable.setAnimation("attack_1");
		}
		if ((entity instanceof GoblinKingEntity _datEntI ? (_datEntI.m_20088_().m_135370_(GoblinKingEntity.DATA_MF)) : 0) == 14) {
			{
				// hit area two blocks in front of the boss
				Vec3 _center = new Vec3(entity.m_20185_() + (2 * entity.m_20154_().f_82479_), entity.m_20186_() + 1,
						entity.m_20189_() + (2 * entity.m_20154_().f_82481_));
				// The hit box reaches 1 block out on each side of that center, a 2-block cube. For
				// a boss at (10, 64, 10) with m_20154_ components 1 and 0, the center is (12, 65,
				// 10) and the box spans x 11 to 13. Every other entity inside takes 8 of the
				// f_268566_ type.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(1), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entity != entityiterator)
						entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_)), 8);
				}
			}
		}
		if ((entity instanceof GoblinKingEntity _datEntI ? (_datEntI.m_20088_().m_135370_(GoblinKingEntity.DATA_MF)) : 0) == 31) {
			GoblinBossstatechangerProcedure.execute(entity);
		}
	}
}
