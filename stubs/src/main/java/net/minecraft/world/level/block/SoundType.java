// Stand-in for Minecraft 1.20.1 (not served here).
package net.minecraft.world.level.block;

/**
 * Only a name here. Minecraft's SoundType carries a volume, a pitch and its sound events.
 */
public record SoundType(String name) {
	public static final SoundType f_56739_ = new SoundType("stone");
	public static final SoundType f_56742_ = new SoundType("gravel");
	public static final SoundType f_56743_ = new SoundType("metal");
	public static final SoundType f_56724_ = new SoundType("bone_block");
}
