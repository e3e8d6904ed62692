/*
 * Spawns particles at a point ahead of the caster, then damages the entities in a cube around that
 * point. The point is worked out twice, once for each step.
 */
package net.lanravio.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Hits every other entity near a point two units along the entity's m_20154_ vector from its
 * position, raised 1.6.
 */
public class DaggerCriticalStrikeProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Particles are sent only for a ServerLevel; any other LevelAccessor skips them but still
		// runs the damage block.
		if (world instanceof ServerLevel _level)
			_level.m_8767_(ParticleTypes.f_123766_, entity.m_20185_() + 2 * entity.m_20154_().f_82479_, entity.m_20186_() + 1.6 + 2 * entity.m_20154_().f_82480_, entity.m_20189_() + 2 * entity.m_20154_().f_82481_, 6, 1, 1, 1, 1);
		{
			// An entity at (10, 64, 10) with m_20154_ of (1, 0, 0) gets a center of (12, 65.6,
			// 10). Growing that zero-size box by 3 spans x 9 to 15.
			final Vec3 _center = new Vec3(entity.m_20185_() + 2 * entity.m_20154_().f_82479_, entity.m_20186_() + 1.6 + 2 * entity.m_20154_().f_82480_, entity.m_20189_() + 2 * entity.m_20154_().f_82481_);
			// All found but the caster are hit. The sort by squared distance damages the
			// nearest first.
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(3), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
			for (Entity entityiterator : _entfound) {
				// Damage is the caster's Attributes.f_22281_ m_22135_ value times 2.5, so 4 deals
				// 10. The cast needs the caster to be a LivingEntity.
				if (entity != entityiterator)
					entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268464_)), (float) (((LivingEntity) entity).m_21051_(Attributes.f_22281_).m_22135_() * 2.5));
			}
		}
	}
}
