/*
 * Runs once per tick for a two-dagger goblin shadow. It removes shadows that are untamed or whose
 * owner has the Call4Death flag set, wraps the body in particles, and drives a spin-attack cycle
 * while the entity has a target. The cycle is a counter in the entity's synced data
 * (DATA_SpinAttack) that rises by one on each tick with a target. Fixed counter values trigger the
 * animation, the speed and slowness effects and the block-break particle rings, and a value of 225
 * or more resets it. DATA_Sprint is set from whether a target exists and is then copied to the
 * sprinting state near the end, so these two steps must keep this order.
 */
package net.lanravio.procedures;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;
import net.lanravio.entity.Goblin2DaggersShadowEntity;
import net.lanravio.init.SololevelingModParticleTypes;
import net.lanravio.network.SololevelingModVariables;

public class Goblin2DaggersShadowOnEntityTickUpdateProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null)
            return;
        double hei = 0;
        {
            // This removes a tamed entity in the "shadows" entity-type tag whose owner's player
            // variables have Call4Death set. With no owner, or an owner without the capability, a
            // freshly built PlayerVariables is read instead, so the result then rests on that
            // class's default value.
            if (entity instanceof TamableAnimal _tamIsTame && _tamIsTame.m_21824_() && entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_,
                    new ResourceLocation("shadows")))
                    && (entity instanceof TamableAnimal _tamSrvTmp && _tamSrvTmp.m_269323_() != null
                            ? _tamSrvTmp.m_269323_().getCapability(SololevelingModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new SololevelingModVariables.PlayerVariables())
                            : new SololevelingModVariables.PlayerVariables()).Call4Death) {
                // A 30-particle burst with a tiny spread marks the removal, and particles are only
                // sent when the world is a server level.
                if (world instanceof ServerLevel _level)
                    _level.m_8767_(ParticleTypes.f_123762_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 30,
                            (0.05), (0.05), (0.05), 1);
                // Removal runs only on the server side, and the rest of this method still runs for
                // the current tick after the call.
                if (!entity.m_9236_().m_5776_())
                    entity.m_146870_();
            }
        }
        {
            // Any entity in the "shadows" tag that is not a tamed TamableAnimal is removed on the
            // first server tick that reaches this check.
            boolean _setval = (entity instanceof TamableAnimal _tamIsTame && _tamIsTame.m_21824_());
            if (!_setval && (entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("shadows")))&&!(entity.m_9236_().m_5776_()))) {
                if (!entity.m_9236_().m_5776_())
                    entity.m_146870_();
            }
        }
        // Particles are centred at half the bounding-box height, with a vertical spread of half
        // the height and a horizontal spread of half or three-quarters of the width. For example,
        // a body 2 tall and 0.6 wide gives a centre at y+1 with spreads of 0.3/1/0.3 for the blue
        // mana and 0.45/1/0.45 for the other two kinds.
        hei = entity.m_20206_();
        if (world instanceof ServerLevel _level)
            _level.m_8767_(SololevelingModParticleTypes.MANA_BLUE.get(), entity.m_20185_(),
                    (entity.m_20186_() + hei / 2), entity.m_20189_(), 2, (entity.m_20205_() * 0.5), (hei / 2), (entity.m_20205_() * 0.5), 0.05);
        if (world instanceof ServerLevel _level)
            _level.m_8767_(ParticleTypes.f_123762_, entity.m_20185_(), (entity.m_20186_() + hei / 2), entity.m_20189_(), 5,
                    (entity.m_20205_() * 0.75), (hei / 2), (entity.m_20205_() * 0.75), 0.05);
        if (world instanceof ServerLevel _level)
            _level.m_8767_(ParticleTypes.f_123755_, entity.m_20185_(), (entity.m_20186_() + hei / 2), entity.m_20189_(), 2,
                    (entity.m_20205_() * 0.75), (hei / 2), (entity.m_20205_() * 0.75), 0.05);
        // Everything in this branch needs a current target. The target is read again for each
        // coordinate, and this null check is what keeps those reads valid.
        if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) != null) {
            if (entity instanceof Goblin2DaggersShadowEntity) {
                ((Goblin2DaggersShadowEntity) entity).m_20088_().m_135381_(Goblin2DaggersShadowEntity.DATA_Sprint, true);
            }
            // The entity faces the target's feet position and paths toward it at speed 3 on every
            // tick.
            entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20185_(),
                    (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20186_(), (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20189_()));
            if (entity instanceof Mob _entity)
			_entity.m_21573_().m_26519_((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20185_(),
					(entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20186_(),
					(entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20189_(), 3);
            // The counter climbs by one on each tick with a target. An entity that is not a
            // Goblin2DaggersShadowEntity reads as 0 and is never changed.
            if (entity instanceof Goblin2DaggersShadowEntity) {
               ((Goblin2DaggersShadowEntity) entity).m_20088_().m_135381_(Goblin2DaggersShadowEntity.DATA_SpinAttack, (entity instanceof Goblin2DaggersShadowEntity _datEntI ? _datEntI.m_20088_().m_135370_(Goblin2DaggersShadowEntity.DATA_SpinAttack) : 0) + 1);
            }
            // At 160 the animation is set to "empty" and then to "spinattack", and a 20-tick
            // slowness at amplifier 10 slows the entity heavily during the wind-up.
            if ((entity instanceof Goblin2DaggersShadowEntity _datEntI ? _datEntI.m_20088_().m_135370_(Goblin2DaggersShadowEntity.DATA_SpinAttack) : 0) == 160) {
                if (entity instanceof Goblin2DaggersShadowEntity) {
                    ((Goblin2DaggersShadowEntity) entity).setAnimation("empty");
                }
                if (entity instanceof Goblin2DaggersShadowEntity) {
                    ((Goblin2DaggersShadowEntity) entity).setAnimation("spinattack");
                }
                if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                    _entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20, 10, false, false));
            }
            // At 180 a 20-tick speed effect at amplifier 5 is applied, and block-break particles
            // are played around the x, y, z passed in.
            if ((entity instanceof Goblin2DaggersShadowEntity _datEntI ? _datEntI.m_20088_().m_135370_(Goblin2DaggersShadowEntity.DATA_SpinAttack) : 0) == 180) {
                if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                    _entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 20, 5, false, false));
                // block-break particles in the lower half of an ellipsoid, without its lowest layer
                int horizontalRadius = 2;
                int verticalRadius = 2;
                // yi runs from -2 to 0, but -2 is skipped, so only the layers at y-1 and y are
                // used. The test (xi²+zi²)/4 + yi²/4 <= 1 keeps 13 columns on layer 0 (xi²+zi² <=
                // 4) and 9 on layer -1 (xi²+zi² <= 3), which gives 22 events in all.
                for (int yi = -verticalRadius; yi <= 0; yi++) {
                    if (yi != -verticalRadius) {
                        for (int xi = -horizontalRadius; xi <= horizontalRadius; xi++) {
                            for (int zi = -horizontalRadius; zi <= horizontalRadius; zi++) {
                                double distanceSq = (double) (xi * xi) / (horizontalRadius * horizontalRadius) + (double) (yi * yi) / (verticalRadius * verticalRadius)
                                        + (double) (zi * zi) / (horizontalRadius * horizontalRadius);
                                if (distanceSq <= 1) {
                                    // Event 2001 plays break particles for the block state found
                                    // at that spot, passed by its state id. The double coordinates
                                    // are turned into a BlockPos before the lookup.
                                    world.m_46796_(2001, BlockPos.m_274561_(x + xi, y + yi, z + zi), Block.m_49956_(world.m_8055_(BlockPos.m_274561_(x + xi, y + yi, z + zi))));
                                }
                            }
                        }
                    }
                }
            }
            // At 200 a 25-tick slowness at amplifier 10 follows, with the same 22 particle events
            // as at 180.
            if ((entity instanceof Goblin2DaggersShadowEntity _datEntI ? _datEntI.m_20088_().m_135370_(Goblin2DaggersShadowEntity.DATA_SpinAttack) : 0) == 200) {
                if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                    _entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 25, 10, false, false));
                // block-break particles in the lower half of an ellipsoid, without its lowest layer
                int horizontalRadius = 2;
                int verticalRadius = 2;
                for (int yi = -verticalRadius; yi <= 0; yi++) {
                    if (yi != -verticalRadius) {
                        for (int xi = -horizontalRadius; xi <= horizontalRadius; xi++) {
                            for (int zi = -horizontalRadius; zi <= horizontalRadius; zi++) {
                                double distanceSq = (double) (xi * xi) / (horizontalRadius * horizontalRadius) + (double) (yi * yi) / (verticalRadius * verticalRadius)
                                        + (double) (zi * zi) / (horizontalRadius * horizontalRadius);
                                if (distanceSq <= 1) {
                                    world.m_46796_(2001, BlockPos.m_274561_(x + xi, y + yi, z + zi), Block.m_49956_(world.m_8055_(BlockPos.m_274561_(x + xi, y + yi, z + zi))));
                                }
                            }
                        }
                    }
                }
            }
            // Testing with >= also resets a counter that is already above 225. After the reset,
            // the next tick with a target sets it to 1, so one cycle lasts 225 ticks.
            if ((entity instanceof Goblin2DaggersShadowEntity _datEntI ? _datEntI.m_20088_().m_135370_(Goblin2DaggersShadowEntity.DATA_SpinAttack) : 0) >= 225) {
                if (entity instanceof Goblin2DaggersShadowEntity) {
                   ((Goblin2DaggersShadowEntity) entity).m_20088_().m_135381_(Goblin2DaggersShadowEntity.DATA_SpinAttack, 0);
                }
            }
        } else {
            // Losing the target cancels the cycle at once: the counter goes back to 0 and
            // DATA_Sprint is cleared.
            if (entity instanceof Goblin2DaggersShadowEntity) {
                ((Goblin2DaggersShadowEntity) entity).m_20088_().m_135381_(Goblin2DaggersShadowEntity.DATA_SpinAttack, 0);
            }
            if (entity instanceof Goblin2DaggersShadowEntity) {
               ((Goblin2DaggersShadowEntity) entity).m_20088_().m_135381_(Goblin2DaggersShadowEntity.DATA_Sprint, false);
            }
        }
        // Sprinting mirrors DATA_Sprint, and any entity that is not a Goblin2DaggersShadowEntity
        // is set to not sprinting.
        if (entity instanceof Goblin2DaggersShadowEntity _datEntB ? _datEntB.m_20088_().m_135370_(Goblin2DaggersShadowEntity.DATA_Sprint) : false) {
            entity.m_6858_(true);
        } else {
            entity.m_6858_(false);
        }
        // This pass repeats the tag-based checks. A tamed shadow gets a second, identical round of
        // body particles this tick and is again removed if its owner's Call4Death is set. An
        // untamed entity in the tag is removed on the server.
        if (entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("shadows")))) {
            if (entity instanceof TamableAnimal _tamIsTame && _tamIsTame.m_21824_()) {
                hei = entity.m_20206_();
                if (world instanceof ServerLevel _level)
                    _level.m_8767_(SololevelingModParticleTypes.MANA_BLUE.get(), entity.m_20185_(),
                            (entity.m_20186_() + hei / 2), entity.m_20189_(), 2, (entity.m_20205_() * 0.5), (hei / 2), (entity.m_20205_() * 0.5), 0.05);
                if (world instanceof ServerLevel _level)
                    _level.m_8767_(ParticleTypes.f_123762_, entity.m_20185_(), (entity.m_20186_() + hei / 2), entity.m_20189_(), 5,
                            (entity.m_20205_() * 0.75), (hei / 2), (entity.m_20205_() * 0.75), 0.05);
                if (world instanceof ServerLevel _level)
                    _level.m_8767_(ParticleTypes.f_123755_, entity.m_20185_(), (entity.m_20186_() + hei / 2), entity.m_20189_(), 2,
                            (entity.m_20205_() * 0.75), (hei / 2), (entity.m_20205_() * 0.75), 0.05);
                if ((entity instanceof TamableAnimal _tamSrvTmpCap && _tamSrvTmpCap.m_269323_() != null
                        ? _tamSrvTmpCap.m_269323_().getCapability(SololevelingModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new SololevelingModVariables.PlayerVariables())
                        : new SololevelingModVariables.PlayerVariables()).Call4Death) {
                    if (world instanceof ServerLevel _level)
                        _level.m_8767_(ParticleTypes.f_123762_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 30,
                                (0.05), (0.05), (0.05), 1);
                    if (!entity.m_9236_().m_5776_())
                        entity.m_146870_();
                }
            }
            boolean _setval = (entity instanceof TamableAnimal _tamIsTame && _tamIsTame.m_21824_());
            if (!_setval) {
                if (!entity.m_9236_().m_5776_())
                    entity.m_146870_();
            }
        }
    }
}
