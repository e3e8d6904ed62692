/*
 * Advances the goblin king by one tick using its synced data. Steps run in a fixed order: the
 * DATA_MF counter is raised first, then the king turns toward its target, and last one state
 * procedure runs on the counter's new value.
 */
package net.lanravio.procedures;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.lanravio.entity.GoblinKingEntity;

public class GoblinKingOnEntityTickUpdateProcedure {
	/**
	 * Per-tick driver for the goblin king: advances the DATA_MF frame, faces the target, then runs
	 * the procedure of the current DATA_state.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Entities that are not goblin kings skip the increment; the counter only ever grows here.
		if (entity instanceof GoblinKingEntity _datEntSetI)
			_datEntSetI.m_20088_().m_135381_(GoblinKingEntity.DATA_MF, (entity instanceof GoblinKingEntity _datEntI ? _datEntI.m_20088_().m_135370_(GoblinKingEntity.DATA_MF) : 0) + 1);
		// Without a target the king keeps whatever facing it already has.
		if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) != null) {
			// Aims the eyes at the target's position, which is its feet, not its eyes.
			entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20185_(), (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20186_(),
					(entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20189_()));
		}
		// Any entity that is not a goblin king gets the empty string, which matches no branch, so
		// no state procedure runs.
		String state = entity instanceof GoblinKingEntity _datEntS ? _datEntS.m_20088_().m_135370_(GoblinKingEntity.DATA_state) : "";
		if (state.equals("idle")) {
			GoblinBossstatechangerProcedure.execute(entity);
		} else if (state.equals("attack1")) {
			GoblinBossattack1Procedure.execute(world, entity);
		} else if (state.equals("attack2")) {
			GoblinBossattack2Procedure.execute(world, entity);
		} else if (state.equals("Dash")) {
			// State names are compared case-sensitively, so "Dash" and "Slam" must be capitalised;
			// the Slam state runs the smash procedure, and any other string does nothing.
			GoblinBossDashProcedure.execute(world, entity);
		} else if (state.equals("Slam")) {
			GoblinBossSmashProcedure.execute(world, entity);
		}
	}
}
