/*
 * Checks the procedures that turn variables into display text. Each shadow count procedure rounds
 * its own pair of player variables and joins them with a slash, while two of them show only a
 * maximum. A null player gives "". Gate texts show one prefixed coordinate, or a no-gate message
 * when all three coordinates are 0.
 */
package net.lanravio.procedures;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.server.level.ServerPlayer;
import net.lanravio.ModHost;
import net.lanravio.network.SololevelingModVariables.MapVariables;
import net.lanravio.network.SololevelingModVariables.PlayerVariables;
import org.junit.jupiter.api.Test;

class VariableTextsTest {
	@Test
	void shadowCountsReadTheirOwnVariablesRounded() {
		ServerPlayer player = new ModHost().player("Jinwoo", 0, 64, 0);
		PlayerVariables v = ModHost.vars(player);
		// Fractions show the rounding: beru 2.6 gives 3 and ShadowGoblinArcherMax 2.4 gives 2.
		// Every other variable gets a distinct value, so a procedure reading the wrong one fails
		// its check.
		v.beru = 2.6;
		v.berumax = 5;
		v.ShadowGoblinArcherAmount = 1;
		v.ShadowGoblinArcherMax = 2.4;
		v.GobShadow = 3;
		v.GobShadowMax = 4;
		v.ShadowGoblinMageAmount = 5;
		v.ShadowGoblinMageMax = 6;
		v.IgrisSpawned = 7;
		v.igris = 8;
		v.OrdShadow = 9;
		v.ordshadowmax = 10;
		v.WolfShadow = 11;
		v.WolfShadowMax = 12;
		v.orcspawned = 13;
		v.orcmax = 14;
		v.polarbear = 15;
		v.polarbearmax = 16;
		assertEquals("3/5", ReturnBeruProcedure.execute(player));
		assertEquals("1/2", ReturnGoblinArcProcedure.execute(player));
		assertEquals("3/4", ReturnGoblinClubProcedure.execute(player));
		assertEquals("5/6", ReturnGoblinMageProcedure.execute(player));
		assertEquals("7/8", ReturnIgrisProcedure.execute(player));
		assertEquals("9/10", ReturnKnightProcedure.execute(player));
		assertEquals("11/12", ReturnLycanProcedure.execute(player));
		assertEquals("13/14", ReturnOrcProcedure.execute(player));
		assertEquals("15/16", ReturnPolarBearProcedure.execute(player));
		// These two show only the maximum: 2.4 rounds to "2", and ShadowGoblinMageMax 6 gives "6".
		assertEquals("2", ReturnShadowGobArcProcedure.execute(player));
		assertEquals("6", ReturnShadowGobMageProcedure.execute(player));
		// A null entity yields an empty string instead of an exception.
		assertEquals("", ReturnBeruProcedure.execute(null));
		assertEquals("", ReturnShadowGobArcProcedure.execute(null));
	}

	@Test
	void gateTextsShowTheCoordinateOrThatNoGateIsSpawned() {
		ModHost host = new ModHost();
		MapVariables map = MapVariables.get(host.level);
		map.GateX = 0;
		map.GateY = 0;
		map.GateZ = 0;
		assertEquals("No Spawned Gate", ReturnGateXProcedure.execute(host.level));
		assertEquals("No Spawned Gate", ReturnGateYProcedure.execute(host.level));
		assertEquals("No Spawned Gate", ReturnGateZProcedure.execute(host.level));
		// Coordinates print as Java doubles after an axis prefix: 12.5 stays "12.5" and -3 becomes
		// "-3.0".
		map.GateX = 12.5;
		map.GateY = -3;
		map.GateZ = 7;
		assertEquals("X: 12.5", ReturnGateXProcedure.execute(host.level));
		assertEquals("Y: -3.0", ReturnGateYProcedure.execute(host.level));
		assertEquals("Z: 7.0", ReturnGateZProcedure.execute(host.level));
	}
}
