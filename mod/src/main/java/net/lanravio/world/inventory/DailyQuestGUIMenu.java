/*
 * Slotless menu of type DAILY_QUEST_GUI; the inventory and extra data buffer are accepted but
 * never read.
 */
package net.lanravio.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.lanravio.init.SololevelingModMenus;

public class DailyQuestGUIMenu extends AbstractContainerMenu {
	public DailyQuestGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(SololevelingModMenus.DAILY_QUEST_GUI.get(), id);
	}

	/**
	 * Stays open for any player, with no distance or block check.
	 */
	@Override
	public boolean m_6875_(Player player) {
		return true;
	}

	@Override
	public ItemStack m_7648_(Player playerIn, int index) {
		return ItemStack.f_41583_;
	}
}
