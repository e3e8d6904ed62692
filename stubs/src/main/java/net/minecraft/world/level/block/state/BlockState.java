// Stand-in for Minecraft 1.20.1 (not served here).
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.Property;

/** A block with one value for each property its state definition declares. */
public record BlockState(Block m_60734_, Map<Property<?>, Comparable<?>> values) {
	public <T extends Comparable<T>> T m_61143_(Property<T> property) {
		if (!values.containsKey(property))
			throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + m_60734_);
		return property.m_6908_().stream().filter(v -> v.equals(values.get(property))).findFirst().orElseThrow();
	}

	public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
		if (!values.containsKey(property))
			throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + m_60734_);
		if (!property.m_6908_().contains(value))
			throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + m_60734_ + ", it is not an allowed value");
		// Each call builds a new state that is equal only by value. Minecraft returns its one
		// cached state, so == comparisons differ.
		Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
		changed.put(property, value);
		return new BlockState(m_60734_, changed);
	}

	public BlockState m_60717_(Rotation rotation) {
		return m_60734_.m_6843_(this, rotation);
	}
}
