/*
 * Shop menu holding six display slots over a container owned by each menu instance. get exposes
 * the slot map by index. A static player-tick listener runs the shop procedure once per tick for
 * every player whose open menu is a ShopMenu, so that procedure runs only while the shop is open.
 */
package net.lanravio.world.inventory;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.lanravio.init.SololevelingModMenus;
import net.lanravio.procedures.ShopWhileThisGUIIsOpenTickProcedure;

@Mod.EventBusSubscriber
public class ShopMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {
	/**
	 * Each menu has its own six stacks, so players do not share them.
	 */
	private final SimpleContainer internal = new SimpleContainer(6);
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	public ShopMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(SololevelingModMenus.SHOP.get(), id);
		// display slots for the six shop stacks, filled by the shop procedure
		for (int si = 0; si < 6; si++)
			this.customSlots.put(si, this.m_38897_(new Slot(internal, si, 16 + si * 24, 30)));
	}

	@Override
	public boolean m_6875_(Player player) {
		return true;
	}

	@Override
	public ItemStack m_7648_(Player playerIn, int index) {
		return ItemStack.f_41583_;
	}

	/**
	 * Returns the live map, not a copy, so changes made through it affect this menu.
	 */
	public Map<Integer, Slot> get() {
		return customSlots;
	}

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		Player entity = event.player;
		// Only the END phase runs it, so it fires once per tick rather than twice.
		if (event.phase == TickEvent.Phase.END && entity.f_36096_ instanceof ShopMenu) {
			ShopWhileThisGUIIsOpenTickProcedure.execute(entity.m_9236_(), entity);
		}
	}
}
