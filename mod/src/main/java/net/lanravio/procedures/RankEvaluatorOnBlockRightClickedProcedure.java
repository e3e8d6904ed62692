package net.lanravio.procedures;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class RankEvaluatorOnBlockRightClickedProcedure {
	/**
	 * Gives the clicking player a hunter rank from E to A, each equally likely. Only the server
	 * decides; the client side does nothing.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!world.m_5776_()) {
			double rank = Mth.m_216271_(RandomSource.m_216327_(), 1, 5);
			if (rank == 1) {
				SLRERankProcedure.execute(entity);
			} else if (rank == 2) {
				SLRDRankProcedure.execute(entity);
			} else if (rank == 3) {
				SLRCRankProcedure.execute(entity);
			} else if (rank == 4) {
				SLRBRankProcedure.execute(entity);
			} else if (rank == 5) {
				SLRARankProcedure.execute(entity);
			}
		}
	}
}
