/*
 * Plays a smile animation on a StatueOfGodEntity, then queues server work with a delay of 71 that
 * stores "phase1" under the entity's persistent "state" key, switches its animation to walk and
 * calls m_21557_(false) on it as a Mob.
 */
package net.lanravio.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.LevelAccessor;
import net.lanravio.SololevelingMod;
import net.lanravio.entity.StatueOfGodEntity;

public class SmileProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof StatueOfGodEntity)
			((StatueOfGodEntity) entity).setAnimation("empty");
		if (entity instanceof StatueOfGodEntity)
			((StatueOfGodEntity) entity).setAnimation("smile");
		// After the smile animation, switch to phase 1 and let the entity act again
		SololevelingMod.queueServerWork(71, () -> {
			entity.getPersistentData().m_128359_("state", "phase1");
			if (entity instanceof StatueOfGodEntity)
				((StatueOfGodEntity) entity).setAnimation("empty");
			if (entity instanceof StatueOfGodEntity)
				((StatueOfGodEntity) entity).setAnimation("walk");

			((Mob) entity).m_21557_(false);
		});
	}
}
