/*
 * Gives each of the five mod blocks a matching block item on the item registry.
 */
package net.lanravio.init;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.lanravio.SololevelingMod;

public class SololevelingModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, SololevelingMod.MODID);
	public static final RegistryObject<Item> SKELETON = block(SololevelingModBlocks.SKELETON);
	public static final RegistryObject<Item> DUNGEON_GRAVE_1 = block(SololevelingModBlocks.DUNGEON_GRAVE_1);
	public static final RegistryObject<Item> DUNGEON_GRAVE_2 = block(SololevelingModBlocks.DUNGEON_GRAVE_2);
	public static final RegistryObject<Item> DUNGEON_WALL = block(SololevelingModBlocks.DUNGEON_WALL);
	public static final RegistryObject<Item> HUNTER_RANK_EVALUATOR = block(SololevelingModBlocks.HUNTER_RANK_EVALUATOR);

	/**
	 * The item's name comes from m_135815_ on the block's id, so it follows the block's registry
	 * name. block.get() waits inside the supplier until items register, and each item uses default
	 * Item.Properties.
	 */
	private static RegistryObject<Item> block(RegistryObject<? extends net.minecraft.world.level.block.Block> block) {
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties()));
	}
}
