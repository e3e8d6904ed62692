/*
 * Defines a block without a block entity that faces one of four directions and whose m_5940_ shape
 * is a set of small scattered boxes. FACING is chosen on placement and updated by rotation and
 * mirroring, and it selects the box set in m_5940_. m_5909_ returns one shape for every state.
 * When the inherited drops are empty, the block drops one Items.f_42500_ instead of itself.
 */
package net.lanravio.block;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SkeletonBlock extends Block {
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

	public SkeletonBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_280658_(NoteBlockInstrument.BASEDRUM).m_60918_(SoundType.f_56724_).m_60913_(1f, 10f).m_60955_()
				.m_60924_((bs, br, bp) -> false));
		// The default state faces NORTH until placement replaces it.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
	}

	@Override
	public void m_5871_(ItemStack itemstack, BlockGetter level, List<Component> list, TooltipFlag flag) {
		// Only the inherited tooltip lines are kept; unlike HunterRankEvaluatorBlock, nothing of
		// its own is added.
		super.m_5871_(itemstack, level, list, flag);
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
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// This shape ignores state and facing, unlike the facing-dependent m_5940_ below, so the
		// two shapes can differ.
		return Shapes.m_83040_();
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Default is written first, but in a switch expression it still only catches facings that
		// no other case names. Each branch turns the default model. NORTH is a half turn (x→16−x,
		// z→16−z), so the box at z 1–7 moves to 9–15. EAST is a quarter turn (x'=z, z'=16−x), so
		// (4,1.8,1,12,7.8,7) becomes (1,1.8,4,7,7.8,12). Some boxes dip to -0.2 or pass 17, so the
		// shape slightly exceeds 0–16.
		return switch (state.m_61143_(FACING)) {
			default -> Shapes.m_83124_(m_49796_(4, 1.8, 1, 12, 7.8, 7), m_49796_(6, -0.2, 4, 10, 1.8, 7),
					m_49796_(7, 2.59603, 6.22122, 9, 4.59603, 7.22122), m_49796_(-1.18009, -0.2, 10.0884, 1.81991, 2.2, 12.0884),
					m_49796_(-1.68347, 0, 15.7661, 9.31653, 2, 17.7661), m_49796_(12.08944, -0.1, 13.9303, 14.08944, 2.1, 16.9303),
					m_49796_(9.83035, -0.2, 13.86329, 12.83035, 2.2, 15.86329), m_49796_(5.09705, -0.1, 4.93791, 7.09705, 2.1, 6.93791));
			case EAST -> Shapes.m_83124_(m_49796_(1, 1.8, 4, 7, 7.8, 12), m_49796_(4, -0.2, 6, 7, 1.8, 10),
					m_49796_(6.22122, 2.59603, 7, 7.22122, 4.59603, 9), m_49796_(10.0884, -0.2, 14.18009, 12.0884, 2.2, 17.18009),
					m_49796_(15.7661, 0, 6.68347, 17.7661, 2, 17.68347), m_49796_(13.9303, -0.1, 1.91056, 16.9303, 2.1, 3.91056),
					m_49796_(13.86329, -0.2, 3.16965, 15.86329, 2.2, 6.16965), m_49796_(4.93791, -0.1, 8.90295, 6.93791, 2.1, 10.90295));
			case WEST -> Shapes.m_83124_(m_49796_(9, 1.8, 4, 15, 7.8, 12), m_49796_(9, -0.2, 6, 12, 1.8, 10),
					m_49796_(8.77878, 2.59603, 7, 9.77878, 4.59603, 9), m_49796_(3.9116, -0.2, -1.18009, 5.9116, 2.2, 1.81991),
					m_49796_(-1.7661, 0, -1.68347, 0.2339, 2, 9.31653), m_49796_(-0.9303, -0.1, 12.08944, 2.0697, 2.1, 14.08944),
					m_49796_(0.13671, -0.2, 9.83035, 2.13671, 2.2, 12.83035), m_49796_(9.06209, -0.1, 5.09705, 11.06209, 2.1, 7.09705));
			case NORTH -> Shapes.m_83124_(m_49796_(4, 1.8, 9, 12, 7.8, 15), m_49796_(6, -0.2, 9, 10, 1.8, 12),
					m_49796_(7, 2.59603, 8.77878, 9, 4.59603, 9.77878), m_49796_(14.18009, -0.2, 3.9116, 17.18009, 2.2, 5.9116),
					m_49796_(6.68347, 0, -1.7661, 17.68347, 2, 0.2339), m_49796_(1.91056, -0.1, -0.9303, 3.91056, 2.1, 2.0697),
					m_49796_(3.16965, -0.2, 0.13671, 6.16965, 2.2, 2.13671), m_49796_(8.90295, -0.1, 9.06209, 10.90295, 2.1, 11.06209));
		};
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// FACING is the only property on these states, so every FACING access in this class
		// depends on this registration.
		builder.m_61104_(FACING);
	}

	public BlockState m_5573_(BlockPlaceContext context) {
		// The stored facing comes from m_122424_ applied to the context's m_8125_ direction.
		return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
	}

	public BlockState m_6843_(BlockState state, Rotation rot) {
		// Turns FACING by the given rotation; no other property exists to carry over.
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	public BlockState m_6943_(BlockState state, Mirror mirror) {
		// The mirror is converted to a Rotation based on the current facing, then applied to the
		// state.
		return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public List<ItemStack> m_49635_(BlockState state, LootParams.Builder params) {
		// Inherited drops are returned whenever they are non-empty. An empty list becomes one
		// stack of Items.f_42500_, with count 1 from the one-argument ItemStack constructor, never
		// the block itself.
		List<ItemStack> dropsOriginal = super.m_49635_(state, params);
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		return Collections.singletonList(new ItemStack(Items.f_42500_));
	}
}
