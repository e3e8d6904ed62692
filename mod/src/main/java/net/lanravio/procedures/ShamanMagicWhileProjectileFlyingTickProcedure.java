/*
 * Each tick the shot flies, this spawns trail particles, ages it through the persistent "life"
 * value and, while its shooter is a Mob with a non-null m_5448_, queues a velocity change aimed at
 * that entity. The queued task reads the distance from the persistent "delta" value, which is
 * written on this tick.
 */
package net.lanravio.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.lanravio.SololevelingMod;
import net.lanravio.init.SololevelingModParticleTypes;

public class ShamanMagicWhileProjectileFlyingTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity immediatesourceentity) {
		if (entity == null || immediatesourceentity == null)
			return;
		immediatesourceentity.m_20242_(true);
		if (world instanceof ServerLevel _level) {
			_level.m_8767_(SololevelingModParticleTypes.SHAMAN_MAGIC_PARTICLE.get(), immediatesourceentity.m_20185_(), immediatesourceentity.m_20186_(),
					immediatesourceentity.m_20189_(), 2, 0.05, 0.05, 0.05, 0);
		}
		// Each call reads life, adds one and writes it back, so life counts the calls made for
		// this projectile and drives both age limits below.
		immediatesourceentity.getPersistentData().m_128347_("life", (immediatesourceentity.getPersistentData().m_128459_("life") + 1));
		// Steering is queued only while life is at most 40, so only the first 40 calls can
		// redirect the shot; later calls only add particles and age it.
		if ((entity instanceof Mob _mob ? _mob.m_5448_() : null) != null && (immediatesourceentity.getPersistentData().m_128459_("life")) <= 40) {
			{
				final Vec3 center = new Vec3(x, y, z);
				// Only the entity that equals the shooter's m_5448_ is acted on, so a target
				// outside this box around the passed point is not steered on this call.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(center, center).m_82400_(20), e -> true).stream().sorted(new Object() {
					Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
						return Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(new Vec3(_x, _y, _z)));
					}
				}.compareDistOf(x, y, z)).toList();
				for (Entity entityiterator : _entfound) {
					if ((entity instanceof Mob _mob ? _mob.m_5448_() : null) == entityiterator) {
						// The aim point is the target's position raised by m_20206_; e.g. a target
						// 8 along x at equal height with m_20206_ 0 gives delta 8.
						immediatesourceentity.getPersistentData().m_128347_("delta", (Math.sqrt(Math.pow(entityiterator.m_20185_() - immediatesourceentity.m_20185_(), 2)
								+ Math.pow(entityiterator.m_20186_() + entityiterator.m_20206_() - immediatesourceentity.m_20186_(), 2)
								+ Math.pow(entityiterator.m_20189_() - immediatesourceentity.m_20189_(), 2))));
						{
							final int _value = 20;
							// Runs 20 ticks later using positions at that moment but whatever
							// delta is stored then; with the example, 8/(4*8) gives 0.25 per axis
							// unit, so speed stays near 0.25 when delta is fresh.
							SololevelingMod.queueServerWork(_value, () -> {
								immediatesourceentity.m_20256_(new Vec3((entityiterator.m_20185_() - immediatesourceentity.m_20185_())
										/ (4 * immediatesourceentity.getPersistentData().m_128459_("delta")),
										(entityiterator.m_20186_() + entityiterator.m_20206_() - immediatesourceentity.m_20186_())
												/ (4 * immediatesourceentity.getPersistentData().m_128459_("delta")),
										(entityiterator.m_20189_() - immediatesourceentity.m_20189_())
												/ (4 * immediatesourceentity.getPersistentData().m_128459_("delta"))));
							});
						}
					}
				}
			}
		}
		// After 100 calls the projectile gets m_146870_, but only where its level's m_5776_ is
		// false.
		if (immediatesourceentity.getPersistentData().m_128459_("life") >= 100) {
			if (!immediatesourceentity.m_9236_().m_5776_())
				immediatesourceentity.m_146870_();
		}
	}
}
