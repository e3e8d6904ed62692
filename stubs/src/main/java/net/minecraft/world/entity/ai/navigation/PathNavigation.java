// Stand-in for Minecraft 1.20.1 (not served here).
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.phys.Vec3;

/** Records where the mob was sent; no pathfinding. */
public class PathNavigation {
	private Vec3 destination;

	public boolean m_26519_(double x, double y, double z, double speed) {
		destination = new Vec3(x, y, z);
		return true;
	}

	public Vec3 destination() {
		return destination;
	}
}
