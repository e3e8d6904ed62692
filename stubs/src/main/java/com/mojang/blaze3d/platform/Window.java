// Stand-in for Minecraft 1.20.1 (not served here).
package com.mojang.blaze3d.platform;

import static org.lwjgl.glfw.GLFW.*;

/** A small real GLFW window with no rendering context, so that key state can be read from it. */
public class Window {
	private final long handle;

	public Window() {
		if (!glfwInit())
			throw new IllegalStateException("GLFW could not start (no display?)");
		glfwWindowHint(GLFW_CLIENT_API, GLFW_NO_API);
		handle = glfwCreateWindow(320, 240, "Minecraft", 0, 0);
		if (handle == 0)
			throw new IllegalStateException("GLFW could not make a window");
		glfwShowWindow(handle);
		glfwFocusWindow(handle);
		glfwPollEvents();
	}

	public long m_85439_() {
		return handle;
	}
}
