/*
 * Defines a decorative block that stores a horizontal FACING in its state and uses it to pick one
 * of four outline shapes, each built from the same eight boxes. Placement sets FACING from the
 * placement context. Rotation and mirroring update FACING, so the shape switch follows the block.
 * Harvesting needs a PickaxeItem whose tier value is at least 1. When the inherited loot list is
 * empty, the drop list falls back to one item of this block.
 */
package net.lanravio.block;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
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

public class DungeonGrave1Block extends Block {
	/**
	 * Reuses the property instance declared on HorizontalDirectionalBlock. It becomes part of this
	 * block's states only because m_7926_ adds it, and the constructor, placement and shape code
	 * all depend on that.
	 */
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

	public DungeonGrave1Block() {
		// The numeric arguments 1f and 10f are passed as given, and the lambda ignores its three
		// arguments and answers false for every state and position.
		super(BlockBehaviour.Properties.m_284310_().m_280658_(NoteBlockInstrument.BASEDRUM).m_60918_(SoundType.f_56742_).m_60913_(1f, 10f).m_60999_().m_60955_().m_60924_((bs, br, bp) -> false));
		// The default state faces NORTH, which is the orientation the first case of the shape
		// switch lays out.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
	}

	@Override
	public void m_5871_(ItemStack itemstack, BlockGetter world, List<Component> list, TooltipFlag flag) {
		super.m_5871_(itemstack, world, list, flag);
	}

	/**
	 * Answers true for every state and position, whatever FACING holds.
	 */
	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		return true;
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	/**
	 * Returns one shape for every state, regardless of FACING, unlike the orientation-dependent
	 * method below.
	 */
	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return Shapes.m_83040_();
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		VoxelShape shape;

		// Each case is the same eight-box figure turned to one facing. Take NORTH's base box, x
		// 1..15 and z 5..12. EAST maps it to x 16-12..16-5 = 4..11 with z 1..15. WEST maps it to x
		// 5..12 with z 1..15, and the default case to x 1..15 with z 4..11. The upper boxes reach
		// y 22.4124 while the base starts at y 0.
		switch (state.m_61143_(FACING)) {
			case NORTH -> {
				shape = Shapes.m_83124_(m_49796_(1, 0, 5, 15, 1, 12), m_49796_(2, 1, 6, 14, 4, 11), m_49796_(2.5, 4, 7, 13.5, 14, 10), m_49796_(4.5, 14, 7, 11.5, 19, 10),
						m_49796_(3.26777, 12.85355, 7, 4.66777, 15.70355, 10), m_49796_(3.52735, 19.0124, 7, 12.37735, 20.4124, 10),
						m_49796_(5.52735, 20.3624, 7, 10.37735, 22.4124, 10), m_49796_(11.33223, 12.85355, 7, 12.73223, 15.70355, 10));
			}
			case EAST -> {
				shape = Shapes.m_83124_(m_49796_(4, 0, 1, 11, 1, 15), m_49796_(5, 1, 2, 10, 4, 14), m_49796_(6, 4, 2.5, 9, 14, 13.5), m_49796_(6, 14, 4.5, 9, 19, 11.5),
						m_49796_(6, 12.85355, 3.26777, 9, 15.70355, 4.66777), m_49796_(6, 19.0124, 3.52735, 9, 20.4124, 12.37735),
						m_49796_(6, 20.3624, 5.52735, 9, 22.4124, 10.37735), m_49796_(6, 12.85355, 11.33223, 9, 15.70355, 12.73223));
			}
			case WEST -> {
				shape = Shapes.m_83124_(m_49796_(5, 0, 1, 12, 1, 15), m_49796_(6, 1, 2, 11, 4, 14), m_49796_(7, 4, 2.5, 10, 14, 13.5), m_49796_(7, 14, 4.5, 10, 19, 11.5),
						m_49796_(7, 12.85355, 11.33223, 10, 15.70355, 12.73223), m_49796_(7, 19.0124, 3.62265, 10, 20.4124, 12.47265),
						m_49796_(7, 20.3624, 5.62265, 10, 22.4124, 10.47265), m_49796_(7, 12.85355, 3.26777, 10, 15.70355, 4.66777));
			}
			// Covers every facing other than NORTH, EAST and WEST.
			default -> {
				shape = Shapes.m_83124_(m_49796_(1, 0, 4, 15, 1, 11), m_49796_(2, 1, 5, 14, 4, 10), m_49796_(2.5, 4, 6, 13.5, 14, 9), m_49796_(4.5, 14, 6, 11.5, 19, 9),
						m_49796_(11.33223, 12.85355, 6, 12.73223, 15.70355, 9), m_49796_(3.62265, 19.0124, 6, 12.47265, 20.4124, 9),
						m_49796_(5.62265, 20.3624, 6, 10.47265, 22.4124, 9), m_49796_(3.26777, 12.85355, 6, 4.66777, 15.70355, 9));
			}
		}

		return shape;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(FACING);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// FACING is the placement context's direction passed through m_122424_. All other state
		// comes from the default state.
		return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		// Only FACING changes. Applying rot to it keeps the shape switch in step with the rotated
		// block.
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		// Mirroring goes through m_60717_, using the value that m_54846_ derives from the current
		// FACING, instead of setting FACING directly.
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
		// Only a PickaxeItem in the stack returned by m_36056_ counts, and its tier's m_6604_
		// value must be at least 1, so a value of 0 fails. Any other item, including an empty
		// stack, returns false.
		if (player.m_150109_().m_36056_().m_41720_() instanceof PickaxeItem tieredItem)
			return tieredItem.m_43314_().m_6604_() >= 1;
		return false;
	}

	@Override
	public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
		// Non-empty inherited loot is returned untouched. Only an empty list is replaced by a
		// single stack of this block, so this method never returns an empty list.
		List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		return Collections.singletonList(new ItemStack(this, 1));
	}
}
