/*
 * Checks the five mod blocks for placement facing, rotation and mirroring, shapes that change with
 * facing, and default drops, then checks the grave harvest rules and block entity creation. Tests
 * walk the same list or a subset of it, and most name the block in their failure message.
 */
package net.lanravio.block;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.Vec3;
import net.lanravio.ModHost;
import net.lanravio.block.entity.DungeonWallBlockEntity;
import net.lanravio.block.entity.HunterRankEvaluatorBlockEntity;
import net.lanravio.init.SololevelingModBlockEntities;
import net.lanravio.init.SololevelingModBlocks;
import org.junit.jupiter.api.Test;

class DecorativeBlocksTest {
	private final ModHost host = new ModHost();
	private final List<Block> blocks = List.of(SololevelingModBlocks.SKELETON.get(), SololevelingModBlocks.DUNGEON_GRAVE_1.get(), SololevelingModBlocks.DUNGEON_GRAVE_2.get(),
			SololevelingModBlocks.DUNGEON_WALL.get(), SololevelingModBlocks.HUNTER_RANK_EVALUATOR.get());

	/**
	 * Default state turned to a given horizontal facing, used to compare shapes.
	 */
	private static BlockState facing(Block block, Direction direction) {
		return block.m_49966_().m_61124_(HorizontalDirectionalBlock.f_54117_, direction);
	}

	@Test
	void placedFacingThePlacerWithAShapeThatTurnsWithIt() {
		ServerPlayer placer = host.player("Builder", 0, 64, 0);
		// The player looks toward positive X, which is east, so each block must come out facing
		// west, back at the placer.
		placer.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3(10, 65.53, 0));
		BlockPlaceContext context = new BlockPlaceContext(placer, InteractionHand.MAIN_HAND, ItemStack.f_41583_, null);
		for (Block block : blocks) {
			BlockState placed = block.m_5573_(context);
			assertEquals(Direction.WEST, placed.m_61143_(HorizontalDirectionalBlock.f_54117_), block.toString());
			// Rotating a west-facing state 90 degrees clockwise gives north.
			assertEquals(Direction.NORTH, placed.m_60717_(Rotation.CLOCKWISE_90).m_61143_(HorizontalDirectionalBlock.f_54117_));
			// A front-back mirror flips west to east, while a left-right mirror leaves west
			// unchanged.
			assertEquals(Direction.EAST, block.m_6943_(placed, Mirror.FRONT_BACK).m_61143_(HorizontalDirectionalBlock.f_54117_));
			assertEquals(Direction.WEST, block.m_6943_(placed, Mirror.LEFT_RIGHT).m_61143_(HorizontalDirectionalBlock.f_54117_));
			// The bounds must differ between north and east facings, so a shape that ignores
			// facing fails here.
			assertNotEquals(block.m_5940_(facing(block, Direction.NORTH), host.level, BlockPos.m_274561_(0, 64, 0), null).m_83215_(),
					block.m_5940_(facing(block, Direction.EAST), host.level, BlockPos.m_274561_(0, 64, 0), null).m_83215_(), block.toString());
		}
	}

	@Test
	void anEmptyLootResultDropsTheBlockItselfAndTheSkeletonABone() {
		for (Block block : blocks) {
			// Loot parameters carry only the level, and each block must still yield exactly one
			// stack.
			List<ItemStack> drops = block.m_49635_(block.m_49966_(), new LootParams.Builder(host.level));
			assertEquals(1, drops.size());
			// Every block except the skeleton drops its own item; the skeleton drops
			// Items.f_42500_ instead.
			assertSame(block == SololevelingModBlocks.SKELETON.get() ? Items.f_42500_ : block.m_5456_(), drops.get(0).m_41720_());
		}
	}

	@Test
	void gravesAreHarvestedOnlyWithAPickaxeOfTierOneOrMore() {
		ServerPlayer miner = host.player("Miner", 0, 64, 0);
		for (Block grave : List.of(SololevelingModBlocks.DUNGEON_GRAVE_1.get(), SololevelingModBlocks.DUNGEON_GRAVE_2.get())) {
			// Slot 0 is set to a non-tool item first, which must not harvest either grave.
			miner.m_150109_().m_6836_(0, new ItemStack(Items.f_42500_));
			assertFalse(grave.canHarvestBlock(grave.m_49966_(), host.level, BlockPos.m_274561_(0, 0, 0), miner));
			for (Tiers tier : List.of(Tiers.WOOD, Tiers.GOLD, Tiers.STONE, Tiers.DIAMOND)) {
				// Each pickaxe replaces the stack in slot 0, so only the current tier is tested.
				miner.m_150109_().m_6836_(0, new ItemStack(new PickaxeItem(tier, 1, -2.8f, new Item.Properties())));
				// Vanilla tier levels are 0 for wood and gold, 1 for stone and 3 for diamond, so
				// the expected answers are false, false, true, true.
				assertEquals(tier.m_6604_() >= 1, grave.canHarvestBlock(grave.m_49966_(), host.level, BlockPos.m_274561_(0, 0, 0), miner), tier.name());
			}
		}
	}

	@Test
	void theWallAndTheEvaluatorMakeTheirBlockEntities() {
		BlockPos pos = new BlockPos(3, 64, 3);
		Block wall = SololevelingModBlocks.DUNGEON_WALL.get(), evaluator = SololevelingModBlocks.HUNTER_RANK_EVALUATOR.get();
		// Both blocks are cast to EntityBlock so the factory can be called directly without
		// placing them in the level.
		var wallEntity = ((EntityBlock) wall).m_142194_(pos, wall.m_49966_());
		var evaluatorEntity = ((EntityBlock) evaluator).m_142194_(pos, evaluator.m_49966_());
		assertInstanceOf(DungeonWallBlockEntity.class, wallEntity);
		assertSame(SololevelingModBlockEntities.DUNGEON_WALL.get(), wallEntity.m_58903_());
		assertInstanceOf(HunterRankEvaluatorBlockEntity.class, evaluatorEntity);
		assertSame(SololevelingModBlockEntities.HUNTER_RANK_EVALUATOR.get(), evaluatorEntity.m_58903_());
		// The evaluator's block entity must also keep the position it was created with.
		assertEquals(pos, evaluatorEntity.m_58899_());
	}
}
