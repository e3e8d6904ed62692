// Stand-in for Minecraft 1.20.1 (not served here).
package net.minecraft.world.inventory;

import net.minecraftforge.network.IContainerFactory;

public class MenuType<T extends AbstractContainerMenu> {
	private final IContainerFactory<T> factory;

	public MenuType(IContainerFactory<T> factory) {
		this.factory = factory;
	}

	public IContainerFactory<T> factory() {
		return factory;
	}
}
