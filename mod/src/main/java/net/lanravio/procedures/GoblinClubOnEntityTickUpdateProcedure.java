/*
 * Runs the club goblin's AI on each call. With a target it turns its eyes toward it and passes the
 * target's coordinates to its navigation. The DATA_state string and the DATA_MF counter form a
 * small state machine. idle switches to attack when the target is within 2.5 blocks. attack calls
 * GoblinClubattackProcedure each call and counts to 11, and attack2 counts to 21; both then return
 * to idle with the counter cleared.
 */
package net.lanravio.procedures;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.lanravio.entity.GoblinClubEntity;

public class GoblinClubOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Facing and movement run only while there is a target. The counter blocks below run
		// regardless, so a swing already under way finishes after the target is lost.
		if ((entity instanceof Mob _mobTgt0 ? _mobTgt0.m_5448_() : null) != null) {
			entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3((entity instanceof Mob _mobTgt ? _mobTgt.m_5448_() : null).m_20185_(), (entity instanceof Mob _mobTgt ? _mobTgt.m_5448_() : null).m_20186_(),
					(entity instanceof Mob _mobTgt ? _mobTgt.m_5448_() : null).m_20189_()));
			if (entity instanceof Mob _entity)
				_entity.m_21573_().m_26519_((entity instanceof Mob _mobTgt ? _mobTgt.m_5448_() : null).m_20185_(), (entity instanceof Mob _mobTgt ? _mobTgt.m_5448_() : null).m_20186_(),
						(entity instanceof Mob _mobTgt ? _mobTgt.m_5448_() : null).m_20189_(), 1);
			// An entity that is not a GoblinClubEntity reads an empty state and matches no branch.
			// Only idle can start an attack, so a swing is never restarted partway through.
			if (((entity instanceof GoblinClubEntity _datEntS ? _datEntS.m_20088_().m_135370_(GoblinClubEntity.DATA_state) : "")).equals(("idle"))) {
				// This is the full 3D distance. Within 2.5 blocks the state becomes attack, and
				// the attack block below then runs in this same call.
				if (Math.sqrt(Math.pow(entity.m_20185_() - (entity instanceof Mob _livEnt ? _livEnt.m_5448_() : null).m_20185_(), 2) + Math.pow(entity.m_20186_() - (entity instanceof Mob _livEnt ? _livEnt.m_5448_() : null).m_20186_(), 2)
						+ Math.pow(entity.m_20189_() - (entity instanceof Mob _livEnt ? _livEnt.m_5448_() : null).m_20189_(), 2)) <= 2.5) {
					if (entity instanceof GoblinClubEntity _datEntSetS)
						_datEntSetS.m_20088_().m_135381_(GoblinClubEntity.DATA_state, ("attack"));
				} else {
					if (entity instanceof GoblinClubEntity _datEntSetS)
						_datEntSetS.m_20088_().m_135381_(GoblinClubEntity.DATA_state, ("idle"));
				}
			}
		}
		if (((entity instanceof GoblinClubEntity _datEntS ? _datEntS.m_20088_().m_135370_(GoblinClubEntity.DATA_state) : "")).equals(("attack"))) {
			// The attack procedure is called before the counter moves. Starting from 0, it
			// therefore sees the counts 0 through 10 over 11 calls.
			GoblinClubattackProcedure.execute(world, entity);
			if (entity instanceof GoblinClubEntity _datEntSetI)
				_datEntSetI.m_20088_().m_135381_(GoblinClubEntity.DATA_MF, (entity instanceof GoblinClubEntity _datEntI ? _datEntI.m_20088_().m_135370_(GoblinClubEntity.DATA_MF) : 0) + 1);
			// On the call that brings the counter to 11, the state and the counter reset together,
			// so the next idle check starts from a clean count.
			if ((entity instanceof GoblinClubEntity _datEntI ? _datEntI.m_20088_().m_135370_(GoblinClubEntity.DATA_MF) : 0) >= 11) {
				if (entity instanceof GoblinClubEntity _datEntSetS)
					_datEntSetS.m_20088_().m_135381_(GoblinClubEntity.DATA_state, ("idle"));
				if (entity instanceof GoblinClubEntity _datEntSetI)
					_datEntSetI.m_20088_().m_135381_(GoblinClubEntity.DATA_MF, 0);
			}
		}
		// attack2 only counts frames and calls no attack procedure. Starting from 0, it takes 21
		// calls before returning to idle.
		if (((entity instanceof GoblinClubEntity _datEntS ? _datEntS.m_20088_().m_135370_(GoblinClubEntity.DATA_state) : "")).equals(("attack2"))) {
			if (entity instanceof GoblinClubEntity _datEntSetI)
				_datEntSetI.m_20088_().m_135381_(GoblinClubEntity.DATA_MF, (entity instanceof GoblinClubEntity _datEntI ? _datEntI.m_20088_().m_135370_(GoblinClubEntity.DATA_MF) : 0) + 1);
			if ((entity instanceof GoblinClubEntity _datEntI ? _datEntI.m_20088_().m_135370_(GoblinClubEntity.DATA_MF) : 0) >= 21) {
				if (entity instanceof GoblinClubEntity _datEntSetS)
					_datEntSetS.m_20088_().m_135381_(GoblinClubEntity.DATA_state, ("idle"));
				if (entity instanceof GoblinClubEntity _datEntSetI)
					_datEntSetI.m_20088_().m_135381_(GoblinClubEntity.DATA_MF, 0);
			}
		}
	}
}
