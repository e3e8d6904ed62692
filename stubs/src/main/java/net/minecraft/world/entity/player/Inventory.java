// Stand-in for Minecraft 1.20.1 (not served here).
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

/** The hotbar only; slot 0 is held. */
public class Inventory {
	private final ItemStack[] items = new ItemStack[9];

	public Inventory() {
		java.util.Arrays.fill(items, ItemStack.f_41583_);
	}

	public ItemStack m_36056_() {
		return items[0];
	}

	public void m_6836_(int slot, ItemStack stack) {
		items[slot] = stack;
	}
}
