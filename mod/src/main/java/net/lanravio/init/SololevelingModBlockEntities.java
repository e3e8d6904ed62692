/*
 * Declares the mod's two block entity types on a deferred registry. Each type is tied to one block
 * from SololevelingModBlocks and built by its block entity's constructor reference.
 */
package net.lanravio.init;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.lanravio.SololevelingMod;
import net.lanravio.block.entity.DungeonWallBlockEntity;
import net.lanravio.block.entity.HunterRankEvaluatorBlockEntity;

public class SololevelingModBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, SololevelingMod.MODID);
	public static final RegistryObject<BlockEntityType<DungeonWallBlockEntity>> DUNGEON_WALL = register("dungeon_wall", SololevelingModBlocks.DUNGEON_WALL, DungeonWallBlockEntity::new);
	public static final RegistryObject<BlockEntityType<HunterRankEvaluatorBlockEntity>> HUNTER_RANK_EVALUATOR = register("hunter_rank_evaluator", SololevelingModBlocks.HUNTER_RANK_EVALUATOR,
			HunterRankEvaluatorBlockEntity::new);

	/**
	 * The block lookup and the m_155273_ builder call both sit inside the supplier. So block.get()
	 * runs only when this registry fills, not when the class loads, and the block must already be
	 * registered by then.
	 */
	private static <T extends net.minecraft.world.level.block.entity.BlockEntity> RegistryObject<BlockEntityType<T>> register(String registryname, RegistryObject<Block> block,
			BlockEntityType.BlockEntitySupplier<T> supplier) {
		return REGISTRY.register(registryname, () -> BlockEntityType.Builder.m_155273_(supplier, block.get()).m_58966_(null));
	}
}
