// Stand-in for Minecraft 1.20.1 (not served here).
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.player.LocalPlayer;

/** The client: its player (null until set) and its window, made on first use. */
public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public LocalPlayer f_91074_;
	public final List<KeyMapping> keyMappings = new ArrayList<>();
	private Window window;

	public static Minecraft m_91087_() {
		return INSTANCE;
	}

	public synchronized Window m_91268_() {
		if (window == null)
			window = new Window();
		return window;
	}

	public boolean hasWindow() {
		return window != null;
	}
}
