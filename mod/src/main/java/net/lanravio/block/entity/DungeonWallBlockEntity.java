/*
 * Block entity for the dungeon wall block. Its constructor looks up the registered DUNGEON_WALL
 * type, so it can only be built after registration.
 */
package net.lanravio.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.lanravio.init.SololevelingModBlockEntities;

public class DungeonWallBlockEntity extends BlockEntity {
	public DungeonWallBlockEntity(BlockPos pos, BlockState state) {
		super(SololevelingModBlockEntities.DUNGEON_WALL.get(), pos, state);
	}
}
