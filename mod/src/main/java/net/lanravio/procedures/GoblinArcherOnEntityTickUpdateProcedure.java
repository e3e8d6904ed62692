/*
 * Runs once per tick for a goblin archer and drives a ranged attack from counters kept in the
 * entity's persistent NBT. While a target exists, the archer faces it and walks toward it, and
 * "CanShoot" records whether the target is within 8 blocks. That flag is read at the start of the
 * next tick, so a change in range takes effect one tick late. While "CanShoot" holds, "MF" counts
 * up and the archer is heavily slowed. The shoot animation starts at 10, an arrow is fired at 18,
 * and the count wraps at 60.
 */
package net.lanravio.procedures;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.lanravio.entity.GoblinArcherEntity;

public class GoblinArcherOnEntityTickUpdateProcedure {
    public static void execute(Entity entity) {
        if (entity == null)
            return;
        if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) != null) {
            // "AL" grows by one on every tick that has a target and is not reset anywhere in this
            // method.
            entity.getPersistentData().m_128347_("AL", (entity.getPersistentData().m_128459_("AL") + 1));
            if (entity.getPersistentData().m_128471_("CanShoot")) {
                entity.getPersistentData().m_128347_("MF", (entity.getPersistentData().m_128459_("MF") + 1));
                // A 999-tick slowness at amplifier 90 is applied again on every tick while
                // shooting, and the else branch lifts it as soon as "CanShoot" is false.
                if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                    _entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 999, 90, false, false));
            } else {
                // Out of range the shot sequence restarts from 0, so a target that moves beyond 8
                // blocks before "MF" reaches 18 cancels that draw.
                entity.getPersistentData().m_128347_("MF", 0);
                if (entity instanceof LivingEntity _livEnt)
                    _livEnt.m_21195_(MobEffects.f_19597_);
            }
            entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20185_(),
                    (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20186_(), (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20189_()));
            // The archer paths toward the target at speed 1 even while shooting, while the
            // slowness above holds it back.
            if (entity instanceof Mob _entity)
			_entity.m_21573_().m_26519_((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20185_(),
					(entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20186_(),
					(entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20189_(), 1);
            // This is the straight-line distance between the two feet positions. For example,
            // offsets of 6, 0 and 6 give about 8.49, which is over 8 and clears "CanShoot".
            if (Math.sqrt(Math.pow(entity.m_20185_() - (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20185_(), 2)
                    + Math.pow(entity.m_20186_() - (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20186_(), 2)
                    + Math.pow(entity.m_20189_() - (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20189_(), 2)) <= 8) {
                entity.getPersistentData().m_128379_("CanShoot", true);
            } else {
                entity.getPersistentData().m_128379_("CanShoot", false);
            }
        } else {
            // Without a target "MF" is reset and the slowness lifted. "CanShoot" keeps its last
            // value until a target is found again.
            entity.getPersistentData().m_128347_("MF", 0);
            if (entity instanceof LivingEntity _livEnt)
                _livEnt.m_21195_(MobEffects.f_19597_);
        }
        // The animation is set to "empty" before "shoot" on each draw.
        if (entity.getPersistentData().m_128459_("MF") == 10) {
            if (entity instanceof GoblinArcherEntity) {
                ((GoblinArcherEntity) entity).setAnimation("empty");
            }
            if (entity instanceof GoblinArcherEntity) {
                ((GoblinArcherEntity) entity).setAnimation("shoot");
            }
        }
        if (entity.getPersistentData().m_128459_("MF") == 18) {
            {
                Entity _shootFrom = entity;
                Level projectileLevel = _shootFrom.m_9236_();
                if (!projectileLevel.m_5776_()) {
                    // The arrow has damage 2, no knockback and the critical flag set, with the
                    // archer as its owner.
                    Projectile _entityToSpawn = new Object() {
                        public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
                            AbstractArrow entityToSpawn = new Arrow(EntityType.f_20548_, level);
                            entityToSpawn.m_5602_(shooter);
                            entityToSpawn.m_36781_(damage);
                            entityToSpawn.m_36735_(knockback);
                            entityToSpawn.m_36762_(true);
                            return entityToSpawn;
                        }
                    }.getArrow(projectileLevel, entity, 2, 0);
                    // The arrow spawns 0.1 below eye height and is launched along the look vector
                    // at speed 2 with no spread, so its aim comes from the lookAt toward the
                    // target's feet earlier in this tick.
                    _entityToSpawn.m_6034_(_shootFrom.m_20185_(), _shootFrom.m_20188_() - 0.1, _shootFrom.m_20189_());
                    _entityToSpawn.m_6686_(_shootFrom.m_20154_().f_82479_, _shootFrom.m_20154_().f_82480_, _shootFrom.m_20154_().f_82481_, 2,
                            0);
                    projectileLevel.m_7967_(_entityToSpawn);
                }
            }
        }
        // After the wrap to 0, the next tick reads 1, so shots fall on the 18th, 78th and 138th
        // ticks of an unbroken "CanShoot" run, one arrow every 60 ticks.
        if (entity.getPersistentData().m_128459_("MF") == 60) {
            entity.getPersistentData().m_128347_("MF", 0);
        }
    }
}
