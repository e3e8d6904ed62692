// Stand-in for Minecraft 1.20.1 (not served here).
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
	private double base;

	public AttributeInstance(Attribute attribute) {
		base = attribute.defaultValue();
	}

	public double m_22135_() {
		// Base only; no modifiers applied.
		return base;
	}

	public void m_22100_(double base) {
		this.base = base;
	}
}
