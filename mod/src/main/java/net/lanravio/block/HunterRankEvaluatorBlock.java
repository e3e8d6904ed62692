/*
 * Defines a block with a block entity that, when a player uses it, hands the clicked position and
 * that player to RankEvaluatorOnBlockRightClickedProcedure. Its states hold FACING and ANIMATION.
 * FACING is chosen on placement, updated by the rotate and mirror methods, and picks one of four
 * box sets in m_5940_. The block entity comes from the HUNTER_RANK_EVALUATOR entry. When the
 * inherited drop list is empty, the block drops itself.
 */
package net.lanravio.block;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.lanravio.init.SololevelingModBlockEntities;
import net.lanravio.procedures.RankEvaluatorOnBlockRightClickedProcedure;

public class HunterRankEvaluatorBlock extends BaseEntityBlock implements EntityBlock {
	/**
	 * Ranges over 0 and 1 and is registered in m_7926_, but nothing in this class reads or changes
	 * it, so placement leaves it at the default state's value.
	 */
	public static final IntegerProperty ANIMATION = IntegerProperty.m_61631_("animation", 0, 1);
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

	public HunterRankEvaluatorBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(-1f, 3600000f).m_60955_()
				.m_60924_((bs, br, bp) -> false));
		// Only FACING is fixed here (NORTH); ANIMATION keeps whatever the state definition's base
		// state holds.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
	}

	@Override
	public RenderShape m_7514_(BlockState state) {
		return RenderShape.ENTITYBLOCK_ANIMATED;
	}

	@Nullable
	public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
		// Builds a new block entity for each call from the registered type at the given position
		// and state, so each placed block gets its own instance.
		return SololevelingModBlockEntities.HUNTER_RANK_EVALUATOR.get().m_155264_(blockPos, blockState);
	}

	@Override
	public void m_5871_(ItemStack itemstack, BlockGetter level, List<Component> list, TooltipFlag flag) {
		super.m_5871_(itemstack, level, list, flag);
		// Appends one fixed line after whatever the inherited tooltip added, telling the player
		// the step that follows using this block.
		list.add(Component.m_237113_("After Right Clicking this block right click to \"Secretary\" NPC to get evaluated"));
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		return true;
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter world, BlockPos pos) {
		return 0;
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Each facing unions seventeen boxes, and the sets are the same model turned in quarter
		// steps. For example, the rim strip at x 30.5–32 under NORTH becomes the strip at z
		// 30.5–32 under EAST. Coordinates run from -16 to 45.75, so the shape reaches far past a
		// single 0–16 span. A few boxes repeat, which leaves the union unchanged. Any facing other
		// than NORTH, EAST or WEST takes the default branch.
		return switch (state.m_61143_(FACING)) {
			case NORTH -> Shapes.m_83124_(m_49796_(-14.5, 0, -14.5, 30.5, 2, 30.5), m_49796_(30.5, 0, -16, 32, 4.75, 32),
					m_49796_(-16, 0, -16, -14.5, 4.75, 32), m_49796_(-14.5, 2, 30.5, 30.5, 4.75, 32),
					m_49796_(-14.5, 4.75, -16, 30.5, 7, -14.5), m_49796_(0.5, 2, 1, 15.5, 4, 15), m_49796_(-13, 2, -13, 29, 2.75, 29),
					m_49796_(-8, 2.5, -7.25, 23.25, 3.75, 23.75), m_49796_(7.204, 0, 3.25, 8.796, 16.75, 13),
					m_49796_(7.204, 0, 4, 8.796, 16.75, 12), m_49796_(7.204, 0, 1.5, 8.796, 17.5, 14.5),
					m_49796_(7.204, 0, 4, 8.796, 16.75, 12), m_49796_(7.204, 0, 3.25, 8.796, 16.75, 13),
					m_49796_(4, 0, 7.204, 12, 16.75, 8.796), m_49796_(1.5, 0, 7.204, 15, 17.5, 8.796),
					m_49796_(4, 0, 7.204, 12, 16.75, 8.796), m_49796_(-6.5, 17.75, -6.75, 22.75, 45.75, 22.25));
			case EAST -> Shapes.m_83124_(m_49796_(-14.5, 0, -14.5, 30.5, 2, 30.5), m_49796_(-16, 0, 30.5, 32, 4.75, 32),
					m_49796_(-16, 0, -16, 32, 4.75, -14.5), m_49796_(-16, 2, -14.5, -14.5, 4.75, 30.5),
					m_49796_(30.5, 4.75, -14.5, 32, 7, 30.5), m_49796_(1, 2, 0.5, 15, 4, 15.5), m_49796_(-13, 2, -13, 29, 2.75, 29),
					m_49796_(-7.75, 2.5, -8, 23.25, 3.75, 23.25), m_49796_(3, 0, 7.204, 12.75, 16.75, 8.796),
					m_49796_(4, 0, 7.204, 12, 16.75, 8.796), m_49796_(1.5, 0, 7.204, 14.5, 17.5, 8.796),
					m_49796_(4, 0, 7.204, 12, 16.75, 8.796), m_49796_(3, 0, 7.204, 12.75, 16.75, 8.796),
					m_49796_(7.204, 0, 4, 8.796, 16.75, 12), m_49796_(7.204, 0, 1.5, 8.796, 17.5, 15),
					m_49796_(7.204, 0, 4, 8.796, 16.75, 12), m_49796_(-6.25, 17.75, -6.5, 22.75, 45.75, 22.75));
			case WEST -> Shapes.m_83124_(m_49796_(-14.5, 0, -14.5, 30.5, 2, 30.5), m_49796_(-16, 0, -16, 32, 4.75, -14.5),
					m_49796_(-16, 0, 30.5, 32, 4.75, 32), m_49796_(30.5, 2, -14.5, 32, 4.75, 30.5),
					m_49796_(-16, 4.75, -14.5, -14.5, 7, 30.5), m_49796_(1, 2, 0.5, 15, 4, 15.5), m_49796_(-13, 2, -13, 29, 2.75, 29),
					m_49796_(-7.25, 2.5, -7.25, 23.75, 3.75, 24), m_49796_(3.25, 0, 7.204, 13, 16.75, 8.796),
					m_49796_(4, 0, 7.204, 12, 16.75, 8.796), m_49796_(1.5, 0, 7.204, 14.5, 17.5, 8.796),
					m_49796_(4, 0, 7.204, 12, 16.75, 8.796), m_49796_(3.25, 0, 7.204, 13, 16.75, 8.796),
					m_49796_(7.204, 0, 4, 8.796, 16.75, 12), m_49796_(7.204, 0, 1, 8.796, 17.5, 14.5),
					m_49796_(7.204, 0, 4, 8.796, 16.75, 12), m_49796_(-6.75, 17.75, -6.75, 22.25, 45.75, 22.5));
			default -> Shapes.m_83124_(m_49796_(-14.5, 0, -14.5, 30.5, 2, 30.5), m_49796_(-16, 0, -16, -14.5, 4.75, 32),
					m_49796_(30.5, 0, -16, 32, 4.75, 32), m_49796_(-14.5, 2, -16, 30.5, 4.75, -14.5),
					m_49796_(-14.5, 4.75, 30.5, 30.5, 7, 32), m_49796_(0.5, 2, 1, 15.5, 4, 15), m_49796_(-13, 2, -13, 29, 2.75, 29),
					m_49796_(-7.25, 2.5, -7.75, 24, 3.75, 23.25), m_49796_(7.204, 0, 3, 8.796, 16.75, 12.75),
					m_49796_(7.204, 0, 4, 8.796, 16.75, 12), m_49796_(7.204, 0, 1.5, 8.796, 17.5, 14.5),
					m_49796_(7.204, 0, 4, 8.796, 16.75, 12), m_49796_(7.204, 0, 3, 8.796, 16.75, 12.75),
					m_49796_(4, 0, 7.204, 12, 16.75, 8.796), m_49796_(1, 0, 7.204, 14.5, 17.5, 8.796),
					m_49796_(4, 0, 7.204, 12, 16.75, 8.796), m_49796_(-6.75, 17.75, -6.25, 22.5, 45.75, 22.75));
		};
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// Both properties must be listed here, or the FACING lookups and state updates in this
		// class would fail on this block's states.
		builder.m_61104_(ANIMATION, FACING);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// The stored facing is whatever m_122424_ returns for the context's m_8125_ direction.
		return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		// Only FACING changes; ANIMATION is carried over from the given state.
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirror) {
		// The mirror is turned into a Rotation based on the current facing, then applied to the
		// whole state.
		return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
		// Inherited loot is returned unchanged whenever it yields anything. Only an empty list
		// triggers the fallback: no loot entries gives exactly one item of this block.
		List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		return Collections.singletonList(new ItemStack(this, 1));
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		// The inherited result is discarded; the method always reports SUCCESS after running the
		// procedure.
		super.m_6227_(blockstate, world, pos, entity, hand, hit);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();

		// Passes integer block coordinates and the clicking player. No side or hand check is made,
		// so this runs for either hand and on whichever Level calls it.
		RankEvaluatorOnBlockRightClickedProcedure.execute(world, x, y, z, entity);
		return InteractionResult.SUCCESS;
	}

}
