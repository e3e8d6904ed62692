/*
 * Runs the AI and effects for the shadow club goblin on each call. It uses the same target
 * following and idle/attack/attack2 counter machine as the plain club goblin, but calls no attack
 * procedure. It then removes entities in the shadows tag that are untamed, or whose owner has
 * Call4Death set. Finally, on a server level, it emits mana and vanilla particles around the body
 * on every call.
 */
package net.lanravio.procedures;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.lanravio.entity.GoblinClubShadowEntity;
import net.lanravio.init.SololevelingModParticleTypes;
import net.lanravio.network.SololevelingModVariables;

public class GoblinClubShadowOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double hei = 0;
		// Target handling matches the club goblin: face the target, head for it, and in idle
		// switch to attack within 2.5 blocks of 3D distance.
		if ((entity instanceof Mob _mobTgt0 ? _mobTgt0.m_5448_() : null) != null) {
			entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3((entity instanceof Mob _mobTgt ? _mobTgt.m_5448_() : null).m_20185_(), (entity instanceof Mob _mobTgt ? _mobTgt.m_5448_() : null).m_20186_(),
					(entity instanceof Mob _mobTgt ? _mobTgt.m_5448_() : null).m_20189_()));
			if (entity instanceof Mob _entity)
				_entity.m_21573_().m_26519_((entity instanceof Mob _mobTgt ? _mobTgt.m_5448_() : null).m_20185_(), (entity instanceof Mob _mobTgt ? _mobTgt.m_5448_() : null).m_20186_(),
						(entity instanceof Mob _mobTgt ? _mobTgt.m_5448_() : null).m_20189_(), 1);
			// An entity that is not a GoblinClubShadowEntity reads an empty state, so none of the
			// state branches act on it.
			if (((entity instanceof GoblinClubShadowEntity _datEntS ? _datEntS.m_20088_().m_135370_(GoblinClubShadowEntity.DATA_state) : "")).equals(("idle"))) {
				if (Math.sqrt(Math.pow(entity.m_20185_() - (entity instanceof Mob _livEnt ? _livEnt.m_5448_() : null).m_20185_(), 2) + Math.pow(entity.m_20186_() - (entity instanceof Mob _livEnt ? _livEnt.m_5448_() : null).m_20186_(), 2)
						+ Math.pow(entity.m_20189_() - (entity instanceof Mob _livEnt ? _livEnt.m_5448_() : null).m_20189_(), 2)) <= 2.5) {
					if (entity instanceof GoblinClubShadowEntity _datEntSetS)
						_datEntSetS.m_20088_().m_135381_(GoblinClubShadowEntity.DATA_state, ("attack"));
				} else {
					if (entity instanceof GoblinClubShadowEntity _datEntSetS)
						_datEntSetS.m_20088_().m_135381_(GoblinClubShadowEntity.DATA_state, ("idle"));
				}
			}
		}
		// attack only counts frames here, and no damage procedure is called from this file.
		if (((entity instanceof GoblinClubShadowEntity _datEntS ? _datEntS.m_20088_().m_135370_(GoblinClubShadowEntity.DATA_state) : "")).equals(("attack"))) {
			if (entity instanceof GoblinClubShadowEntity _datEntSetI)
				_datEntSetI.m_20088_().m_135381_(GoblinClubShadowEntity.DATA_MF, (entity instanceof GoblinClubShadowEntity _datEntI ? _datEntI.m_20088_().m_135370_(GoblinClubShadowEntity.DATA_MF) : 0) + 1);
			// Starting from 0, the counter reaches 11 on the 11th call, and then the state and the
			// counter reset together.
			if ((entity instanceof GoblinClubShadowEntity _datEntI ? _datEntI.m_20088_().m_135370_(GoblinClubShadowEntity.DATA_MF) : 0) >= 11) {
				if (entity instanceof GoblinClubShadowEntity _datEntSetS)
					_datEntSetS.m_20088_().m_135381_(GoblinClubShadowEntity.DATA_state, ("idle"));
				if (entity instanceof GoblinClubShadowEntity _datEntSetI)
					_datEntSetI.m_20088_().m_135381_(GoblinClubShadowEntity.DATA_MF, 0);
			}
		}
		if (((entity instanceof GoblinClubShadowEntity _datEntS ? _datEntS.m_20088_().m_135370_(GoblinClubShadowEntity.DATA_state) : "")).equals(("attack2"))) {
			if (entity instanceof GoblinClubShadowEntity _datEntSetI)
				_datEntSetI.m_20088_().m_135381_(GoblinClubShadowEntity.DATA_MF, (entity instanceof GoblinClubShadowEntity _datEntI ? _datEntI.m_20088_().m_135370_(GoblinClubShadowEntity.DATA_MF) : 0) + 1);
			// attack2 is the longer cycle: 21 calls from 0 before it returns to idle with a
			// cleared counter.
			if ((entity instanceof GoblinClubShadowEntity _datEntI ? _datEntI.m_20088_().m_135370_(GoblinClubShadowEntity.DATA_MF) : 0) >= 21) {
				if (entity instanceof GoblinClubShadowEntity _datEntSetS)
					_datEntSetS.m_20088_().m_135381_(GoblinClubShadowEntity.DATA_state, ("idle"));
				if (entity instanceof GoblinClubShadowEntity _datEntSetI)
					_datEntSetI.m_20088_().m_135381_(GoblinClubShadowEntity.DATA_MF, 0);
			}
		}
		// a tamed shadow vanishes when its owner has Call4Death set
		if ((entity instanceof TamableAnimal _tamIsTame ? _tamIsTame.m_21824_() : false) && (entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("shadows"))))
				&& (entity instanceof TamableAnimal _ownerChk ? _ownerChk.m_269323_() : null) != null
				&& ((entity instanceof TamableAnimal _pt ? _pt.m_269323_() : null).getCapability(SololevelingModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new SololevelingModVariables.PlayerVariables())).Call4Death) {
			// Reached only when the entity is tamed, its type is in the shadows tag, it has an
			// owner and that owner's Call4Death is set. The tag has no namespace given, so it
			// falls in the minecraft namespace. An owner without the capability is read through a
			// fresh PlayerVariables instead. The burst uses 30 particles with a tight 0.05 spread
			// and speed 1.
			if (world instanceof ServerLevel _level)
				_level.m_8767_(ParticleTypes.f_123762_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 30, 0.05, 0.05, 0.05, 1);
			// Removal happens only when the level is not client side. The particle calls at the
			// end of the method still run on this call.
			if (!entity.m_9236_().m_5776_())
				entity.m_146870_();
		}
		// untamed shadows are removed
		if (!((entity instanceof TamableAnimal _tamIsTame ? _tamIsTame.m_21824_() : false))) {
			// An entity that is not a TamableAnimal counts as untamed here, so it is removed too
			// if its type is in the shadows tag.
			if ((entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("shadows")))) && !entity.m_9236_().m_5776_())
				entity.m_146870_();
		}
		// The height is read on each call. For example, height 1.8 and width 0.6 centre the
		// particles 0.9 above the feet with a vertical spread of 0.9. The horizontal spread is
		// then 0.3 for the mana particles and 0.45 for the other two.
		hei = entity.m_20206_();
		// Particles are sent only from a ServerLevel, on every call, including the call that
		// removed the entity.
		if (world instanceof ServerLevel _level)
			_level.m_8767_(SololevelingModParticleTypes.MANA_BLUE.get(), entity.m_20185_(), entity.m_20186_() + hei / 2, entity.m_20189_(), 2, entity.m_20205_() * 0.5, hei / 2, entity.m_20205_() * 0.5, 0.05);
		if (world instanceof ServerLevel _level)
			_level.m_8767_(ParticleTypes.f_123762_, entity.m_20185_(), entity.m_20186_() + hei / 2, entity.m_20189_(), 5, entity.m_20205_() * 0.75, hei / 2, entity.m_20205_() * 0.75, 0.05);
		if (world instanceof ServerLevel _level)
			_level.m_8767_(ParticleTypes.f_123755_, entity.m_20185_(), entity.m_20186_() + hei / 2, entity.m_20189_(), 2, entity.m_20205_() * 0.75, hei / 2, entity.m_20205_() * 0.75, 0.05);
	}
}
