// Stand-in for Minecraft 1.20.1 (not served here).
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public record Holder<T>(ResourceKey<T> key) {
}
