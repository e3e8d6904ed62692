/*
 * Tests the goblin king's move logic by writing its synced state string and frame counter
 * directly, ticking the host, and reading back the state, the target's health and the animation.
 * From idle it must choose attack1 or attack2 at two blocks along x, Dash or Slam at nine, and
 * stay idle at five along z. Each move is also checked for the exact tick its damage lands.
 */
package net.lanravio.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageTypes;
import net.lanravio.ModHost;
import net.lanravio.init.SololevelingModEntities;
import org.junit.jupiter.api.Test;

class GoblinKingTest {
	/**
	 * JUnit builds a new instance per test method, so each test gets its own host and king.
	 */
	private final ModHost host = new ModHost();
	private final GoblinKingEntity king = host.spawn(SololevelingModEntities.GOBLIN_KING.get(), 0, 64, 0);

	/**
	 * Resetting DATA_MF to 0 along with the state makes each case begin the move at its first
	 * frame.
	 */
	private void start(String state) {
		king.m_20088_().m_135381_(GoblinKingEntity.DATA_state, state);
		king.m_20088_().m_135381_(GoblinKingEntity.DATA_MF, 0);
	}

	private String state() {
		return king.m_20088_().m_135370_(GoblinKingEntity.DATA_state);
	}

	@Test
	void fromIdleItPicksItsMoveByTheDistanceToItsTarget() {
		ServerPlayer target = host.player("Target", 0, 64, 0);
		king.m_6710_(target);
		Set<String> near = new HashSet<>(), far = new HashSet<>();
		// Forty rounds per distance give the random choice room to show both options of each pair.
		for (int i = 0; i < 40; i++) {
			start("idle");
			target.m_6034_(2, 64, 0);
			host.tick(1);
			near.add(state());
			start("idle");
			target.m_6034_(0, 64, 5);
			host.tick(1);
			assertEquals("idle", state());
			start("idle");
			target.m_6034_(9, 64, 0);
			host.tick(1);
			far.add(state());
		}
		assertEquals(Set.of("attack1", "attack2"), near);
		assertEquals(Set.of("Dash", "Slam"), far);
	}

	@Test
	void attackOneHitsTheTargetAheadForEightAtFrame14() {
		ServerPlayer target = host.player("Target", 2, 64, 0);
		king.m_6710_(target);
		start("attack1");
		// Damage lands on frame 14: after 13 ticks health is still 20, and the 14th tick takes 8,
		// leaving 12.
		host.tick(13);
		assertEquals(20, target.m_21223_());
		host.tick(1);
		assertEquals(12, target.m_21223_());
		assertTrue(target.m_21225_().m_276093_(DamageTypes.f_268566_));
		assertEquals("attack_1", king.m_20088_().m_135370_(GoblinKingEntity.ANIMATION));
	}

	@Test
	void theDashPushesAlongItsFacingAndHitsWhoIsNear() {
		ServerPlayer target = host.player("Target", 1.5, 64, 0);
		king.m_6710_(target);
		start("Dash");
		host.tick(14);
		assertEquals(20, target.m_21223_());
		host.tick(1);
		assertEquals(14, target.m_21223_());
		// The dash sets x velocity to four times the x of the king's facing vector (m_20154_) with
		// no vertical part. The king's own health stays 20.
		assertEquals(4 * king.m_20154_().f_82479_, king.m_20184_().f_82479_, 1e-9);
		assertEquals(0, king.m_20184_().f_82480_);
		assertEquals(20, king.m_21223_());
	}

	@Test
	void theSlamHitsGroundedEntitiesForTwelveThenDashesAtAHitTarget() {
		ServerPlayer target = host.player("Target", 10, 64, 0), jumper = host.player("Jumper", 5, 64, 0);
		// Only the target gets m_6853_(true). The jumper, never flagged, keeps 20 health, so the
		// slam's 12 damage reaches only flagged entities.
		target.m_6853_(true);
		king.m_6710_(target);
		start("Slam");
		host.tick(17);
		assertEquals(20, target.m_21223_());
		host.tick(1);
		assertEquals(8, target.m_21223_());
		assertEquals(20, jumper.m_21223_());
		// After the slam hits, the king switches straight to Dash with its frame counter back at
		// 0.
		assertEquals("Dash", state());
		assertEquals(0, king.m_20088_().m_135370_(GoblinKingEntity.DATA_MF));
	}
}
