/*
 * Runs once per call for a shadow archer. While m_5448_ is non-null, the archer faces that target
 * and walks toward it. Once the target is within 8 blocks, it counts frames in the "MF"
 * persistent-data key to play a shoot animation and fire one arrow per 60-call cycle. It also
 * removes shadows in the "shadows" type tag that are untamed or whose owner has Call4Death set. On
 * a ServerLevel it emits three particle bursts around the body on every call. All state lives in
 * the entity's persistent data ("AL", "MF", "CanShoot").
 */
package net.lanravio.procedures;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.lanravio.entity.GoblinArcherShadowEntity;
import net.lanravio.init.SololevelingModParticleTypes;
import net.lanravio.network.SololevelingModVariables;

public class GoblinArcherShadowOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double hei = 0;
		// Everything in this block only happens while m_5448_ returns non-null. Otherwise the else
		// branch zeroes "MF" and lifts the slowness, so an interrupted cycle restarts from frame 0.
		// "AL" only ever grows here and is never reset.
		if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) != null) {
			entity.getPersistentData().m_128347_("AL", entity.getPersistentData().m_128459_("AL") + 1);
			// "MF" counts the frames of the shooting cycle while the target is in range
			if (entity.getPersistentData().m_128471_("CanShoot")) {
				// "CanShoot" is read here before it is rewritten at the end of this block, so it
				// holds the previous call's distance check. A target that steps inside 8 blocks
				// starts the count one call later, and one that steps out stops it one call later.
				entity.getPersistentData().m_128347_("MF", entity.getPersistentData().m_128459_("MF") + 1);
				// The f_19597_ effect is reapplied on every counting call with duration 999,
				// amplifier 90 and both boolean flags false. The else branch removes it as soon as
				// CanShoot is false.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 999, 90, false, false));
			} else {
				entity.getPersistentData().m_128347_("MF", 0);
				if (entity instanceof LivingEntity _entity)
					_entity.m_21195_(MobEffects.f_19597_);
			}
			// The target's coordinates are fetched again for each argument; the enclosing check
			// has already confirmed that m_5448_ is non-null in this call.
			entity.m_7618_(EntityAnchorArgument.Anchor.EYES,
					new Vec3((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20185_(),
							(entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20186_(),
							(entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20189_()));
			// Navigation toward the target is reissued on every call with a final argument of 1,
			// even while the archer is in range and counting frames.
			if (entity instanceof Mob _entity)
				_entity.m_21573_().m_26519_((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20185_(),
						(entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20186_(),
						(entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20189_(), 1);
			// This is the straight-line distance built from the three coordinates of both
			// entities. For example, a target 6 away on x and 6 away on z gives sqrt(72) ≈ 8.49,
			// which is over 8, so CanShoot becomes false.
			if (Math.sqrt(
					Math.pow(entity.m_20185_() - (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20185_(), 2)
							+ Math.pow(entity.m_20186_()
									- (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20186_(), 2)
							+ Math.pow(
									entity.m_20189_()
											- (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20189_(),
									2)) <= 8) {
				entity.getPersistentData().m_128379_("CanShoot", true);
			} else {
				entity.getPersistentData().m_128379_("CanShoot", false);
			}
		} else {
			entity.getPersistentData().m_128347_("MF", 0);
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(MobEffects.f_19597_);
		}
		// MF equals 10 once per cycle, on the tenth counting call after a reset. Both setAnimation
		// calls run in that same call, "empty" first and then "shoot".
		if (entity.getPersistentData().m_128459_("MF") == 10) {
			if (entity instanceof GoblinArcherShadowEntity animatable)
				animatable.setAnimation("empty");
			if (entity instanceof GoblinArcherShadowEntity animatable)
				animatable.setAnimation("shoot");
		}
		// the arrow is released partway through the shoot animation
		if (entity.getPersistentData().m_128459_("MF") == 18) {
			Entity _shootFrom = entity;
			Level projectileLevel = _shootFrom.m_9236_();
			if (!projectileLevel.m_5776_()) {
				// The arrow is built and added only when m_5776_ of the shooter's level is false.
				// Its owner is the shooter, and the anonymous helper's parameters pass damage 1.5
				// and knockback 0.
				Projectile _entityToSpawn = new Object() {
					public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
						AbstractArrow entityToSpawn = new Arrow(EntityType.f_20548_, level);
						entityToSpawn.m_5602_(shooter);
						entityToSpawn.m_36781_(damage);
						entityToSpawn.m_36735_(knockback);
						entityToSpawn.m_36762_(true);
						return entityToSpawn;
					}
				}.getArrow(projectileLevel, entity, (float) 1.5, 0);
				// The arrow spawns at the shooter's x and z, at the m_20188_ height lowered by
				// 0.1. It is launched along the components of m_20154_ with the values 3 and 0.
				_entityToSpawn.m_6034_(_shootFrom.m_20185_(), _shootFrom.m_20188_() - 0.1, _shootFrom.m_20189_());
				_entityToSpawn.m_6686_(_shootFrom.m_20154_().f_82479_, _shootFrom.m_20154_().f_82480_,
						_shootFrom.m_20154_().f_82481_, 3, 0);
				projectileLevel.m_7967_(_entityToSpawn);
			}
		}
		// Reaching 60 resets MF in the same call, so the next counting call makes it 1. While
		// CanShoot stays true, a cycle is 60 calls long and fires one arrow, on its 18th call.
		if (entity.getPersistentData().m_128459_("MF") == 60) {
			entity.getPersistentData().m_128347_("MF", 0);
		}
		// tamed shadows vanish when their owner calls them back
		if ((entity instanceof TamableAnimal _tamEnt && (_tamEnt.m_21824_() && _tamEnt.m_269323_() != null
				&& entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("shadows"))))) && (((entity instanceof TamableAnimal _ownerTamEnt ? _ownerTamEnt.m_269323_() : null)
				.getCapability(SololevelingModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new SololevelingModVariables.PlayerVariables())).Call4Death)) {
			// Reached only when the entity is tamed, has a non-null m_269323_, is in the "shadows"
			// tag, and its owner's variables have Call4Death set. The && order checks m_269323_
			// for null before getCapability runs, and an owner without the capability falls back
			// to a fresh PlayerVariables.
			if (world instanceof ServerLevel _level)
				_level.m_8767_(ParticleTypes.f_123762_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 30, 0.05,
						0.05, 0.05, 1);
			// m_146870_ does not end this method, so the untamed check and the particle bursts
			// below still run in the same call.
			if (!entity.m_9236_().m_5776_())
				entity.m_146870_();
		}
		// untamed shadows are removed
		if ((!(entity instanceof TamableAnimal _tamEnt && _tamEnt.m_21824_())
				&& (entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("shadows"))) && !entity.m_9236_().m_5776_())))
			entity.m_146870_();
		// hei is the m_20206_ height, and each burst below is centered at mid-height with vertical
		// spread hei / 2. For a height of 2 and a width of 0.6, the center is 1 above the feet,
		// the first burst spreads 0.3 sideways and the other two spread 0.45.
		hei = entity.m_20206_();
		if (world instanceof ServerLevel _level)
			_level.m_8767_(SololevelingModParticleTypes.MANA_BLUE.get(), entity.m_20185_(),
					entity.m_20186_() + hei / 2, entity.m_20189_(), 2, entity.m_20205_() * 0.5, hei / 2,
					entity.m_20205_() * 0.5, 0.05);
		if (world instanceof ServerLevel _level)
			_level.m_8767_(ParticleTypes.f_123762_, entity.m_20185_(), entity.m_20186_() + hei / 2, entity.m_20189_(), 5,
					entity.m_20205_() * 0.75, hei / 2, entity.m_20205_() * 0.75, 0.05);
		if (world instanceof ServerLevel _level)
			_level.m_8767_(ParticleTypes.f_123755_, entity.m_20185_(), entity.m_20186_() + hei / 2, entity.m_20189_(), 2,
					entity.m_20205_() * 0.75, hei / 2, entity.m_20205_() * 0.75, 0.05);
	}
}
