// Stand-in for Minecraft 1.20.1 (not served here).
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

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

	/** One client tick: its player, if set, has its tick events. */
	public void m_91398_() {
		if (f_91074_ == null)
			return;
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, f_91074_));
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, f_91074_));
	}
}
