/*
 * Declares the mod's five blocks on a deferred block registry, and each field is a handle usable
 * only after registration. The matching items reuse each registry name, and two of the names also
 * back block entity types.
 */
package net.lanravio.init;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.lanravio.SololevelingMod;
import net.lanravio.block.DungeonGrave1Block;
import net.lanravio.block.DungeonGrave2Block;
import net.lanravio.block.DungeonWallBlock;
import net.lanravio.block.HunterRankEvaluatorBlock;
import net.lanravio.block.SkeletonBlock;

public class SololevelingModBlocks {
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, SololevelingMod.MODID);
	/**
	 * Each supplier builds one new block instance when the registry fills, one per registry name.
	 */
	public static final RegistryObject<Block> SKELETON = REGISTRY.register("skeleton", () -> new SkeletonBlock());
	public static final RegistryObject<Block> DUNGEON_GRAVE_1 = REGISTRY.register("dungeon_grave_1", () -> new DungeonGrave1Block());
	public static final RegistryObject<Block> DUNGEON_GRAVE_2 = REGISTRY.register("dungeon_grave_2", () -> new DungeonGrave2Block());
	public static final RegistryObject<Block> DUNGEON_WALL = REGISTRY.register("dungeon_wall", () -> new DungeonWallBlock());
	public static final RegistryObject<Block> HUNTER_RANK_EVALUATOR = REGISTRY.register("hunter_rank_evaluator", () -> new HunterRankEvaluatorBlock());
}
