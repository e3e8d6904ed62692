// Stand-in for Minecraft 1.20.1 (not served here).
package net.minecraft.world.item;

public enum Tiers implements Tier {
	WOOD, STONE, IRON, DIAMOND, GOLD, NETHERITE;

	@Override
	public int m_6604_() {
		return switch (this) {
			case WOOD, GOLD -> 0;
			case STONE -> 1;
			case IRON -> 2;
			case DIAMOND -> 3;
			case NETHERITE -> 4;
		};
	}
}
