/*
 * Defines a grave block that faces one of four horizontal directions, stored in FACING and set
 * when placed. The block reports an empty shape from m_5909_ and a per-facing union of boxes from
 * m_5940_. Rotation and mirroring only rework FACING, and the outline follows because m_5940_
 * reads it again on each call. It can only be harvested with a pickaxe whose tier value is at
 * least 1. An empty loot result falls back to one item of this block.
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

/**
 * Same structure as DungeonGrave1Block: FACING-driven shapes, pickaxe tier check and self-drop
 * fallback. The boxes describe a lower, wider model that tops out near Y 16.07.
 */
public class DungeonGrave2Block extends Block {
	/**
	 * FACING reuses the shared horizontal property, so it only ever holds NORTH, EAST, SOUTH or
	 * WEST, which the switch in m_5940_ depends on.
	 */
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

	public DungeonGrave2Block() {
		// The trailing lambda answers false for every state, getter and position, without looking
		// at its arguments.
		super(BlockBehaviour.Properties.m_284310_().m_280658_(NoteBlockInstrument.BASEDRUM).m_60918_(SoundType.f_56742_).m_60913_(1f, 10f).m_60999_().m_60955_().m_60924_((bs, br, bp) -> false));
		// The default state faces NORTH until placement sets FACING from the context.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
	}

	@Override
	public void m_5871_(ItemStack itemstack, BlockGetter world, List<Component> list, TooltipFlag flag) {
		super.m_5871_(itemstack, world, list, flag);
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		return true;
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Every state gets the same empty VoxelShape here, whatever FACING holds, while m_5940_
		// returns the boxes that do depend on it.
		return Shapes.m_83040_();
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		VoxelShape shape;

		// Default handles SOUTH, the only horizontal value left. The rotated sets follow the NORTH
		// boxes. For example, the NORTH base (1.5,0,2.5 to 14.5,1,11.5) turns into EAST
		// (16-11.5,0,1.5 to 16-2.5,1,14.5) = (4.5,0,1.5 to 13.5,1,14.5). Editing one case means
		// editing all four to keep them matched.
		switch (state.m_61143_(FACING)) {
			case NORTH -> {
				shape = Shapes.m_83124_(m_49796_(1.5, 0, 2.5, 14.5, 1, 11.5), m_49796_(2.5, 1, 5.5, 13.5, 3, 10.5), m_49796_(3, 3, 6.5, 13, 14, 9.5),
						m_49796_(3.76777, 12.85355, 6.5, 5.16777, 14.70355, 9.5),
						m_49796_(10.83223, 12.85355, 6.5, 12.23223, 14.70355, 9.5),
						m_49796_(6.15591, 13.99351, 6.5, 9.83591, 16.07351, 9.5), m_49796_(9.38529, 13.76695, 6.5, 11.38529, 15.76695, 9.5),
						m_49796_(4.61471, 13.76695, 6.5, 6.61471, 15.76695, 9.5));
			}
			case EAST -> {
				shape = Shapes.m_83124_(m_49796_(4.5, 0, 1.5, 13.5, 1, 14.5), m_49796_(5.5, 1, 2.5, 10.5, 3, 13.5), m_49796_(6.5, 3, 3, 9.5, 14, 13),
						m_49796_(6.5, 12.85355, 3.76777, 9.5, 14.70355, 5.16777),
						m_49796_(6.5, 12.85355, 10.83223, 9.5, 14.70355, 12.23223),
						m_49796_(6.5, 13.99351, 6.15591, 9.5, 16.07351, 9.83591), m_49796_(6.5, 13.76695, 9.38529, 9.5, 15.76695, 11.38529),
						m_49796_(6.5, 13.76695, 4.61471, 9.5, 15.76695, 6.61471));
			}
			// WEST maps each NORTH box with x=z and z=16-x, so the NORTH base (1.5,0,2.5 to
			// 14.5,1,11.5) becomes (2.5,0,1.5 to 11.5,1,14.5). The boxes are listed in a different
			// order than in NORTH, which does not change the union.
			case WEST -> {
				shape = Shapes.m_83124_(m_49796_(2.5, 0, 1.5, 11.5, 1, 14.5), m_49796_(5.5, 1, 2.5, 10.5, 3, 13.5), m_49796_(6.5, 3, 3, 9.5, 14, 13),
						m_49796_(6.5, 12.85355, 10.83223, 9.5, 14.70355, 12.23223),
						m_49796_(6.5, 12.85355, 3.76777, 9.5, 14.70355, 5.16777),
						m_49796_(6.5, 13.99351, 6.16409, 9.5, 16.07351, 9.84409), m_49796_(6.5, 13.76695, 4.61471, 9.5, 15.76695, 6.61471),
						m_49796_(6.5, 13.76695, 9.38529, 9.5, 15.76695, 11.38529));
			}
			// SOUTH flips both axes with x=16-x and z=16-z, so the NORTH base becomes (1.5,0,4.5
			// to 14.5,1,13.5). The top piece's x range 6.15591 to 9.83591 turns into 6.16409 to
			// 9.84409.
			default -> {
				shape = Shapes.m_83124_(m_49796_(1.5, 0, 4.5, 14.5, 1, 13.5), m_49796_(2.5, 1, 5.5, 13.5, 3, 10.5), m_49796_(3, 3, 6.5, 13, 14, 9.5),
						m_49796_(10.83223, 12.85355, 6.5, 12.23223, 14.70355, 9.5),
						m_49796_(3.76777, 12.85355, 6.5, 5.16777, 14.70355, 9.5),
						m_49796_(6.16409, 13.99351, 6.5, 9.84409, 16.07351, 9.5), m_49796_(4.61471, 13.76695, 6.5, 6.61471, 15.76695, 9.5),
						m_49796_(9.38529, 13.76695, 6.5, 11.38529, 15.76695, 9.5));
			}
		}

		return shape;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// FACING has to be registered here, or setting it with m_61124_ in the constructor and in
		// placement would fail as an unknown property.
		builder.m_61104_(FACING);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// Starts from the default state and replaces only FACING, using the context's direction
		// after m_122424_ is applied to it.
		return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		// Unlike m_6843_, this turns the mirror into a rotation based on the current FACING and
		// then applies that rotation to the whole state.
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
		// Only a PickaxeItem in the slot read through m_150109_().m_36056_() can pass. A tier
		// value of 0 gives false and 1 or more gives true. Any other item, including an empty
		// hand, returns false.
		if (player.m_150109_().m_36056_().m_41720_() instanceof PickaxeItem tieredItem)
			return tieredItem.m_43314_().m_6604_() >= 1;
		return false;
	}

	@Override
	public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
		// The stack from super is kept whenever it has entries. The single-item fallback applies
		// only on an empty result and cannot be modified.
		List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		return Collections.singletonList(new ItemStack(this, 1));
	}
}
