/*
 * Checks that RadialScreenTransition.run drops a run started inside another and keeps
 * isTransitioning true until the outer run returns. It also checks that the flag is cleared when
 * the task throws.
 */
package net.lanravio.client.gui;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class RadialScreenTransitionTest {
	@Test
	void aNestedSwapIsDroppedAndTheFlagHoldsUntilTheOuterEnds() {
		int[] runs = {0};
		RadialScreenTransition.run(() -> {
			runs[0]++;
			assertTrue(RadialScreenTransition.isTransitioning());
			// This adds 10 if it runs, so a final count of 1 proves the nested run was skipped.
			RadialScreenTransition.run(() -> runs[0] += 10);
			assertTrue(RadialScreenTransition.isTransitioning());
		});
		assertEquals(1, runs[0]);
		assertFalse(RadialScreenTransition.isTransitioning());
	}

	@Test
	void theFlagClearsWhenTheSwapThrows() {
		assertThrows(IllegalStateException.class, () -> RadialScreenTransition.run(() -> {
			throw new IllegalStateException("swap failed");
		}));
		assertFalse(RadialScreenTransition.isTransitioning());
	}
}
