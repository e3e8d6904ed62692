/*
 * Chooses the Goblin King's next state from its distance to the current target. It writes a state
 * name to DATA_state and resets the DATA_MF frame counter to 0. One random draw splits close range
 * into attack1 or attack2 and long range into Dash or Slam, while the middle band always gives
 * idle. GoblinBossattack2Procedure calls it on that move's last frame.
 */
package net.lanravio.procedures;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.lanravio.entity.GoblinKingEntity;

public class GoblinBossstatechangerProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		double rand = 0;
		// The value is drawn once per call and the branches test only 1 and 2, so each two-way
		// choice below is an even split. The 3 to 8 block band ignores it.
		rand = Mth.m_216271_(RandomSource.m_216327_(), 1, 2);
		// Without a target, both the state and the counter are left as they are.
		if ((entity instanceof Mob _livEnt ? _livEnt.m_5448_() : null) != null) {
			// pick the next state from the distance to the target
			if (Math.sqrt(Math.pow(entity.m_20185_() - (entity instanceof Mob _livEnt ? _livEnt.m_5448_() : null).m_20185_(), 2) + Math.pow(entity.m_20186_() - (entity instanceof Mob _livEnt ? _livEnt.m_5448_() : null).m_20186_(), 2)
					+ Math.pow(entity.m_20189_() - (entity instanceof Mob _livEnt ? _livEnt.m_5448_() : null).m_20189_(), 2)) <= 3) {
				if (rand == 1) {
					// Every branch that changes state also zeroes DATA_MF, so the new move starts
					// counting its frames from 0.
					if (entity instanceof GoblinKingEntity _datEntSetI)
						_datEntSetI.m_20088_().m_135381_(GoblinKingEntity.DATA_MF, 0);
					if (entity instanceof GoblinKingEntity _datEntSetS)
						_datEntSetS.m_20088_().m_135381_(GoblinKingEntity.DATA_state, ("attack1"));
					// The effect is added only when the level is not client side, for 40 ticks at
					// amplifier 10. attack1, attack2 and Slam add it; idle and Dash do not.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 10));
				} else if (rand == 2) {
					if (entity instanceof GoblinKingEntity _datEntSetI)
						_datEntSetI.m_20088_().m_135381_(GoblinKingEntity.DATA_MF, 0);
					if (entity instanceof GoblinKingEntity _datEntSetS)
						_datEntSetS.m_20088_().m_135381_(GoblinKingEntity.DATA_state, ("attack2"));
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 10));
				}
			} else if (Math.sqrt(Math.pow(entity.m_20185_() - (entity instanceof Mob _livEnt ? _livEnt.m_5448_() : null).m_20185_(), 2) + Math.pow(entity.m_20186_() - (entity instanceof Mob _livEnt ? _livEnt.m_5448_() : null).m_20186_(), 2)
					+ Math.pow(entity.m_20189_() - (entity instanceof Mob _livEnt ? _livEnt.m_5448_() : null).m_20189_(), 2)) <= 8) {
				if (entity instanceof GoblinKingEntity _datEntSetS)
					_datEntSetS.m_20088_().m_135381_(GoblinKingEntity.DATA_state, ("idle"));
				if (entity instanceof GoblinKingEntity _datEntSetI)
					_datEntSetI.m_20088_().m_135381_(GoblinKingEntity.DATA_MF, 0);
			} else if (rand == 1) {
				if (entity instanceof GoblinKingEntity _datEntSetI)
					_datEntSetI.m_20088_().m_135381_(GoblinKingEntity.DATA_MF, 0);
				if (entity instanceof GoblinKingEntity _datEntSetS)
					_datEntSetS.m_20088_().m_135381_(GoblinKingEntity.DATA_state, ("Dash"));
			} else if (rand == 2) {
				if (entity instanceof GoblinKingEntity _datEntSetI)
					_datEntSetI.m_20088_().m_135381_(GoblinKingEntity.DATA_MF, 0);
				if (entity instanceof GoblinKingEntity _datEntSetS)
					_datEntSetS.m_20088_().m_135381_(GoblinKingEntity.DATA_state, ("Slam"));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 10));
			}
		}
	}
}
