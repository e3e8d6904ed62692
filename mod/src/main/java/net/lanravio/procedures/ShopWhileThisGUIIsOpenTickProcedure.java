/*
 * Each of six stacks from the world's saved map variables is copied, cut to a count of 1 and
 * placed in the matching slot of the player's open menu, and m_38946_ is called on that menu after
 * each placement. Each block repeats the full menu check on its own, so the six blocks share no
 * state beyond the player and world.
 */
package net.lanravio.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.lanravio.network.SololevelingModVariables;

/**
 * Runs every tick while the shop screen is open, so the six display slots keep mirroring the
 * world-wide shop stacks.
 */
public class ShopWhileThisGUIIsOpenTickProcedure {
	/**
	 * A non-player entity falls through every block, because the menu expression yields null and
	 * null never matches an instanceof test.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Does nothing unless the open menu supplies a map of slots. Slot indexes 0–5 match
		// shopitem1–6.
		if ((entity instanceof Player _plr ? _plr.f_36096_ : null) instanceof Supplier _current && _current.get() instanceof Map _slots) {
			// This is a copy of the stored stack, so forcing its count to 1 leaves the world
			// variable as it is.
			ItemStack _setstack = ((SololevelingModVariables.MapVariables.get(world).shopitem1)).m_41777_();
			_setstack.m_41764_(1);
			((Slot) _slots.get(0)).m_5852_(_setstack);
			(entity instanceof Player _plr ? _plr.f_36096_ : null).m_38946_();
		}
		// Slot 1 gets shopitem2. The six blocks write different slots, so their order does not
		// change the result.
		if ((entity instanceof Player _plr ? _plr.f_36096_ : null) instanceof Supplier _current && _current.get() instanceof Map _slots) {
			ItemStack _setstack = ((SololevelingModVariables.MapVariables.get(world).shopitem2)).m_41777_();
			_setstack.m_41764_(1);
			((Slot) _slots.get(1)).m_5852_(_setstack);
			(entity instanceof Player _plr ? _plr.f_36096_ : null).m_38946_();
		}
		if ((entity instanceof Player _plr ? _plr.f_36096_ : null) instanceof Supplier _current && _current.get() instanceof Map _slots) {
			ItemStack _setstack = ((SololevelingModVariables.MapVariables.get(world).shopitem3)).m_41777_();
			_setstack.m_41764_(1);
			((Slot) _slots.get(2)).m_5852_(_setstack);
			(entity instanceof Player _plr ? _plr.f_36096_ : null).m_38946_();
		}
		if ((entity instanceof Player _plr ? _plr.f_36096_ : null) instanceof Supplier _current && _current.get() instanceof Map _slots) {
			ItemStack _setstack = ((SololevelingModVariables.MapVariables.get(world).shopitem4)).m_41777_();
			_setstack.m_41764_(1);
			((Slot) _slots.get(3)).m_5852_(_setstack);
			(entity instanceof Player _plr ? _plr.f_36096_ : null).m_38946_();
		}
		if ((entity instanceof Player _plr ? _plr.f_36096_ : null) instanceof Supplier _current && _current.get() instanceof Map _slots) {
			ItemStack _setstack = ((SololevelingModVariables.MapVariables.get(world).shopitem5)).m_41777_();
			_setstack.m_41764_(1);
			((Slot) _slots.get(4)).m_5852_(_setstack);
			(entity instanceof Player _plr ? _plr.f_36096_ : null).m_38946_();
		}
		// The last block fills slot 5 from shopitem6. Menu slots past index 5 are never touched
		// here.
		if ((entity instanceof Player _plr ? _plr.f_36096_ : null) instanceof Supplier _current && _current.get() instanceof Map _slots) {
			ItemStack _setstack = ((SololevelingModVariables.MapVariables.get(world).shopitem6)).m_41777_();
			_setstack.m_41764_(1);
			((Slot) _slots.get(5)).m_5852_(_setstack);
			(entity instanceof Player _plr ? _plr.f_36096_ : null).m_38946_();
		}
	}
}
