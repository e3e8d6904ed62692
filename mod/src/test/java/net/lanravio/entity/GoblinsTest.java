/*
 * Tests the goblin mobs and their shadow versions. Archers fire one arrow on the 19th tick and
 * then every 60 ticks while a target is in range. Clubs swing for a fixed span, and only the plain
 * club deals damage. The dagger shadow's spin runs on a counter. Untamed shadows are removed, and
 * tamed ones too when their online owner sets Call4Death. Most tests loop over the plain and
 * shadow variant with a fresh host each round, so one set of expectations covers both.
 */
package net.lanravio.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.UUID;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.projectile.Arrow;
import net.lanravio.ModHost;
import net.lanravio.init.SololevelingModEntities;
import org.junit.jupiter.api.Test;

class GoblinsTest {
	/**
	 * Spawns at the origin and sets the tamed flag and the owner's UUID. Callers place the owner
	 * 30 blocks away along negative z.
	 */
	private static <T extends TamableAnimal> T tamed(ModHost host, EntityType<T> type, ServerPlayer owner) {
		T shadow = host.spawn(type, 0, 64, 0);
		shadow.m_7105_(true);
		shadow.m_21816_(owner.m_20148_());
		return shadow;
	}

	private static List<Arrow> arrows(ModHost host) {
		return host.level.entities().stream().filter(Arrow.class::isInstance).map(Arrow.class::cast).toList();
	}

	@Test
	void archersShootAtFrame18OfEachCycleAlongTheirLookAtATargetInRange() {
		for (boolean shadow : new boolean[] {false, true}) {
			ModHost host = new ModHost();
			Mob archer = shadow ? tamed(host, SololevelingModEntities.GOBLIN_ARCHER_SHADOW.get(), host.player("Owner", 0, 64, -30))
					: host.spawn(SololevelingModEntities.GOBLIN_ARCHER.get(), 0, 64, 0);
			archer.m_6710_(host.player("Target", 6, 64, 2));
			// 18 ticks pass with no arrow and the 19th fires it, frame 18 when counting from 0.
			host.tick(18);
			assertTrue(arrows(host).isEmpty());
			host.tick(1);
			assertEquals(1, arrows(host).size());
			Arrow arrow = arrows(host).get(0);
			assertSame(archer, arrow.m_19749_());
			// The arrow starts 0.1 below the archer's eye height and flies along the archer's
			// horizontal facing, compared on the normalised velocity.
			assertEquals(archer.m_20188_() - 0.1, arrow.m_20186_(), 1e-9);
			// A target at x 6, z 2 from the origin gives a facing x of 6 / √40 ≈ 0.949, so above
			// 0.9 shows the archer turned to it.
			assertTrue(archer.m_20154_().f_82479_ > 0.9);
			assertEquals(archer.m_20154_().f_82479_, arrow.m_20184_().m_82541_().f_82479_, 1e-9);
			assertEquals(archer.m_20154_().f_82481_, arrow.m_20184_().m_82541_().f_82481_, 1e-9);
			assertEquals("shoot", archer.m_20088_().m_135370_(shadow ? GoblinArcherShadowEntity.ANIMATION : GoblinArcherEntity.ANIMATION));
			// 59 more ticks add no arrow and the 60th does, giving one shot per 60-tick cycle.
			host.tick(59);
			assertEquals(1, arrows(host).size());
			host.tick(1);
			assertEquals(2, arrows(host).size());

			// Dropping the target resets the "MF" frame count to 0 within one tick and leaves the
			// archer without the checked effect.
			archer.m_6710_(null);
			host.tick(1);
			assertEquals(0, archer.getPersistentData().m_128459_("MF"));
			assertFalse(archer.m_21195_(MobEffects.f_19597_));
			// A target 20 blocks away is out of range: 40 ticks, more than the 19 a shot needs,
			// add no arrow.
			archer.m_6710_(host.player("Far", 20, 64, 0));
			host.tick(40);
			assertEquals(2, arrows(host).size());
		}
	}

	@Test
	void clubsAttackWithinTwoAndAHalfBlocksForElevenFramesAndOnlyTheClubHitsAtFrame6() {
		for (boolean shadow : new boolean[] {false, true}) {
			ModHost host = new ModHost();
			Mob club = shadow ? tamed(host, SololevelingModEntities.GOBLIN_CLUB_SHADOW.get(), host.player("Owner", 0, 64, -30))
					: host.spawn(SololevelingModEntities.GOBLIN_CLUB.get(), 0, 64, 0);
			EntityDataAccessor<String> state = shadow ? GoblinClubShadowEntity.DATA_state : GoblinClubEntity.DATA_state;
			// The target at x 1.5, z 1 is √3.25 ≈ 1.80 blocks away, inside the 2.5 limit.
			ServerPlayer target = host.player("Target", 1.5, 64, 1);
			club.m_6710_(target);
			// After 6 ticks the swing is underway without a hit. The 7th tick (frame 6) takes 4
			// from the plain club's target and nothing from the shadow's.
			host.tick(6);
			assertEquals("attack", club.m_20088_().m_135370_(state));
			assertEquals(20, target.m_21223_());
			host.tick(1);
			assertEquals(shadow ? 20 : 16, target.m_21223_());
			if (!shadow)
				assertTrue(target.m_21225_().m_276093_(DamageTypes.f_268566_));
			// The state is still attack at tick 10 and back to idle at tick 11.
			host.tick(3);
			assertEquals("attack", club.m_20088_().m_135370_(state));
			host.tick(1);
			assertEquals("idle", club.m_20088_().m_135370_(state));
			// At x 2.5, z 1 the distance is √7.25 ≈ 2.69, past 2.5, so no new swing starts.
			target.m_6034_(2.5, 64, 1);
			host.tick(1);
			assertEquals("idle", club.m_20088_().m_135370_(state));
		}
	}

	@Test
	void theDaggersShadowSpinsAt160AndResetsAt225OrWithoutATarget() {
		ModHost host = new ModHost();
		Goblin2DaggersShadowEntity daggers = tamed(host, SololevelingModEntities.GOBLIN_2_DAGGERS_SHADOW.get(), host.player("Owner", 0, 64, -30));
		// At ten blocks the shadow sprints, with both sprint flags set, and the spin animation
		// starts on tick 160.
		daggers.m_6710_(host.player("Target", 10, 64, 0));
		host.tick(159);
		assertTrue(daggers.m_20142_());
		assertTrue(daggers.m_20088_().m_135370_(Goblin2DaggersShadowEntity.DATA_Sprint));
		assertEquals("undefined", daggers.m_20088_().m_135370_(Goblin2DaggersShadowEntity.ANIMATION));
		host.tick(1);
		assertEquals("spinattack", daggers.m_20088_().m_135370_(Goblin2DaggersShadowEntity.ANIMATION));
		// The spin counter reads 224 and drops to 0 on the next tick, so it resets at 225.
		host.tick(64);
		assertEquals(224, daggers.m_20088_().m_135370_(Goblin2DaggersShadowEntity.DATA_SpinAttack));
		host.tick(1);
		assertEquals(0, daggers.m_20088_().m_135370_(Goblin2DaggersShadowEntity.DATA_SpinAttack));
		host.tick(5);
		// Once the target is cleared, one tick zeroes the counter and turns off both sprint flags.
		daggers.m_6710_(null);
		host.tick(1);
		assertEquals(0, daggers.m_20088_().m_135370_(Goblin2DaggersShadowEntity.DATA_SpinAttack));
		assertFalse(daggers.m_20088_().m_135370_(Goblin2DaggersShadowEntity.DATA_Sprint));
		assertFalse(daggers.m_20142_());
	}

	@Test
	void untamedShadowsAreRemovedAndTamedOnesWhenTheirOwnerCallsForDeath() {
		ModHost host = new ModHost();
		ServerPlayer owner = host.player("Owner", 0, 64, -30);
		for (EntityType<? extends TamableAnimal> type : List.of(SololevelingModEntities.GOBLIN_ARCHER_SHADOW.get(), SololevelingModEntities.GOBLIN_CLUB_SHADOW.get(),
				SololevelingModEntities.GOBLIN_2_DAGGERS_SHADOW.get())) {
			// Three of each type: untamed, tamed to the online owner, and tamed then given a
			// random owner id that matches no player.
			TamableAnimal wild = host.spawn(type, 0, 64, 0);
			TamableAnimal kept = tamed(host, type, owner);
			TamableAnimal ownerOffline = tamed(host, type, owner);
			ownerOffline.m_21816_(UUID.randomUUID());
			// One tick removes the untamed shadow from the level, while both tamed ones stay.
			host.tick(1);
			assertTrue(wild.m_213877_());
			assertFalse(host.level.entities().contains(wild));
			assertFalse(kept.m_213877_());
			assertFalse(ownerOffline.m_213877_());
			// Call4Death removes only the shadow tied to this owner's id. It is reset afterwards
			// so the next type starts clean.
			ModHost.vars(owner).Call4Death = true;
			host.tick(1);
			assertTrue(kept.m_213877_());
			assertFalse(ownerOffline.m_213877_());
			ModHost.vars(owner).Call4Death = false;
		}
	}
}
