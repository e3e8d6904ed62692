/*
 * Block entity for the hunter rank evaluator block. Its constructor resolves the registered
 * HUNTER_RANK_EVALUATOR type, so it needs registration to be finished.
 */
package net.lanravio.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.lanravio.init.SololevelingModBlockEntities;

public class HunterRankEvaluatorBlockEntity extends BlockEntity {
	public HunterRankEvaluatorBlockEntity(BlockPos pos, BlockState state) {
		super(SololevelingModBlockEntities.HUNTER_RANK_EVALUATOR.get(), pos, state);
	}
}
