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
import net.lanravio.entity.GoblinClubEntity;

public class GoblinClubattackProcedure {
	/**
	 * Runs on each frame of the club's "attack" (DATA_MF 0 to 10). The swing lands at frame 6 on
	 * every other entity within 1 block of the point 1.5 blocks ahead, 1 above the feet.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity instanceof GoblinClubEntity _datEntI ? _datEntI.m_20088_().m_135370_(GoblinClubEntity.DATA_MF) : 0) == 6) {
			final Vec3 _center = new Vec3(entity.m_20185_() + 1.5 * entity.m_20154_().f_82479_, entity.m_20186_() + 1, entity.m_20189_() + 1.5 * entity.m_20154_().f_82481_);
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(1), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
			for (Entity entityiterator : _entfound) {
				if (entity != entityiterator)
					entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_)), 4);
			}
		}
	}
}
