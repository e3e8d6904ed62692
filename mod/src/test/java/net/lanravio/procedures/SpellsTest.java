/*
 * Checks three procedure groups, each against a fresh host. The shaman magic tick is run on an
 * arrow. The statue's smile must be followed by a delayed switch to phase1. Two dagger strikes
 * must hurt a player near a point ahead of the caster but spare the caster and a distant player.
 */
package net.lanravio.procedures;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.Arrow;
import net.lanravio.ModHost;
import net.lanravio.entity.StatueOfGodEntity;
import net.lanravio.init.SololevelingModEntities;
import org.junit.jupiter.api.Test;

class SpellsTest {
	private final ModHost host = new ModHost();

	@Test
	void shamanMagicCountsItsLifeSteersTwentyTicksLaterAndEndsAt100() {
		// The shaman is a goblin archer created but not added to the level, used only for the
		// target the magic reads.
		Mob shaman = SololevelingModEntities.GOBLIN_ARCHER.get().m_20615_(host.level);
		shaman.m_6710_(host.player("Target", 10, 64, 0));
		Arrow magic = host.spawn(EntityType.f_20548_, 0, 64, 0);
		// Each call raises "life" by one. The arrow is still present before every call and is gone
		// after the 100th.
		for (int life = 1; life <= 100; life++) {
			assertFalse(magic.m_213877_());
			ShamanMagicWhileProjectileFlyingTickProcedure.execute(host.level, magic.m_20185_(), magic.m_20186_(), magic.m_20189_(), shaman, magic);
			assertEquals(life, magic.getPersistentData().m_128459_("life"));
			host.tick(1);
			// Through life 19 the magic holds still. At 20 its x velocity is the x share of a (10,
			// 1.8) offset divided by 4: 10 / (4 × √103.24) ≈ 0.246.
			if (life == 19)
				assertEquals(0, magic.m_20184_().m_82553_());
			if (life == 20)
				assertEquals(10 / (4 * Math.sqrt(100 + 1.8 * 1.8)), magic.m_20184_().f_82479_, 1e-9);
		}
		assertTrue(magic.m_213877_());
		assertTrue(magic.m_20068_());
	}

	@Test
	void theStatueSmilesThenActsAgain71TicksLater() {
		StatueOfGodEntity statue = host.spawn(SololevelingModEntities.STATUE_OF_GOD.get(), 0, 64, 0);
		// The flag set here reads back through m_21525_: still set after 70 ticks and cleared on
		// the 71st.
		statue.m_21557_(true);
		SmileProcedure.execute(host.level, statue);
		assertEquals("smile", statue.m_20088_().m_135370_(StatueOfGodEntity.ANIMATION));
		// For 70 ticks the persistent "state" stays "". The 71st tick sets phase1 and the walk
		// animation.
		host.tick(70);
		assertEquals("", statue.getPersistentData().m_128461_("state"));
		assertTrue(statue.m_21525_());
		host.tick(1);
		assertEquals("phase1", statue.getPersistentData().m_128461_("state"));
		assertEquals("walk", statue.m_20088_().m_135370_(StatueOfGodEntity.ANIMATION));
		assertFalse(statue.m_21525_());
	}

	@Test
	void daggerStrikesHitEveryoneNearThePointTwoBlocksAheadButTheCaster() {
		ServerPlayer caster = host.player("Caster", 0, 64, 0), victim = host.player("Victim", 0, 64, 2), far = host.player("Far", 0, 64, 9);
		// With a base of 4 on this attribute, the critical strike takes 10 from the victim two
		// blocks along z. The player nine blocks away and the caster keep 20.
		caster.m_21051_(Attributes.f_22281_).m_22100_(4);
		DaggerCriticalStrikeProcedure.execute(host.level, caster);
		assertEquals(20, caster.m_21223_());
		assertEquals(10, victim.m_21223_());
		assertEquals(20, far.m_21223_());
		// Health is restored so the mutilation's 14 damage is measured from 20 as well.
		victim.m_21153_(20);
		DaggerMutilationProcedure.execute(host.level, caster);
		assertEquals(20, caster.m_21223_());
		assertEquals(6, victim.m_21223_());
		assertEquals(20, far.m_21223_());
	}
}
