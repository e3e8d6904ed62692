/*
 * Defines a wide wall block whose visuals come from an attached block entity. The render shape
 * hands drawing to the entity renderer, and m_142194_ creates the entity from the registered
 * DUNGEON_WALL type. Block state holds FACING, which placement sets and rotation and mirroring
 * keep in step, plus a two-value ANIMATION property. FACING picks one of two outline layouts, a
 * slab running along x or along z that reaches past the block's own cell on both sides. When the
 * inherited loot list is empty, drops fall back to one item of this block.
 */
package net.lanravio.block;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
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
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.lanravio.init.SololevelingModBlockEntities;

public class DungeonWallBlock extends BaseEntityBlock implements EntityBlock {
	/**
	 * Holds 0 or 1. This class registers it in m_7926_ but never reads or sets it, so the default
	 * state keeps the state definition's starting value.
	 */
	public static final IntegerProperty ANIMATION = IntegerProperty.m_61631_("animation", 0, 1);
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

	public DungeonWallBlock() {
		// Uses the same strength numbers and always-false predicate as the grave block, but a
		// different sound and without the m_60999_ and m_280658_ calls.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56739_).m_60913_(1f, 10f).m_60955_().m_60924_((bs, br, bp) -> false));
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
	}

	@Override
	public RenderShape m_7514_(BlockState state) {
		// ENTITYBLOCK_ANIMATED skips the block model, so the wall appears only through the block
		// entity's renderer.
		return RenderShape.ENTITYBLOCK_ANIMATED;
	}

	@Nullable
	@Override
	public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
		// Each placed wall gets its own DUNGEON_WALL entity, bound to this position and state.
		return SololevelingModBlockEntities.DUNGEON_WALL.get().m_155264_(blockPos, blockState);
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
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		VoxelShape shape;

		// NORTH and the default case share one layout, and EAST and WEST share the other. The
		// first spans x -16..32 (48 wide) by z 5..11 (6 deep), and the second swaps x and z; both
		// are 48 high. The first three boxes cover y 0..16, 16..32 and 32.1..48, leaving a 0.1
		// gap. The fourth box spans 0..48 and fills that gap, so the union is one solid slab.
		switch (state.m_61143_(FACING)) {
			case NORTH -> {
				shape = Shapes.m_83124_(m_49796_(-16, 0, 5, 32, 16, 11), m_49796_(-16, 16, 5, 32, 32, 11), m_49796_(-16, 32.1, 5, 32, 48, 11),
						m_49796_(-16, 0, 5, 32, 48, 11));
			}
			case EAST -> {
				shape = Shapes.m_83124_(m_49796_(5, 0, -16, 11, 16, 32), m_49796_(5, 16, -16, 11, 32, 32), m_49796_(5, 32.1, -16, 11, 48, 32), m_49796_(5, 0, -16, 11, 48, 32));
			}
			case WEST -> {
				shape = Shapes.m_83124_(m_49796_(5, 0, -16, 11, 16, 32), m_49796_(5, 16, -16, 11, 32, 32), m_49796_(5, 32.1, -16, 11, 48, 32), m_49796_(5, 0, -16, 11, 48, 32));
			}
			default -> {
				shape = Shapes.m_83124_(m_49796_(-16, 0, 5, 32, 16, 11), m_49796_(-16, 16, 5, 32, 32, 11), m_49796_(-16, 32.1, 5, 32, 48, 11),
						m_49796_(-16, 0, 5, 32, 48, 11));
			}
		}

		return shape;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// Both properties are registered here. FACING is read or set by the constructor,
		// placement, rotation, mirroring and shape code.
		builder.m_61104_(ANIMATION, FACING);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// FACING is the placement context's direction passed through m_122424_, and ANIMATION
		// keeps its default-state value.
		return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		// Only FACING is rotated, so ANIMATION carries over unchanged.
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
		// Non-empty inherited loot is returned as is. Otherwise a single stack of this block is
		// dropped, so this method never returns an empty list.
		List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		return Collections.singletonList(new ItemStack(this, 1));
	}
}
