// Stand-in for Minecraft 1.20.1 (not served here).
package net.minecraft.client;

public class KeyMapping {
	private final int key;

	public KeyMapping(String name, int key, String category) {
		this.key = key;
	}

	/** The bound key's name; letter keys (GLFW codes 65-90) read key.keyboard.a to key.keyboard.z. */
	public String m_90865_() {
		return "key.keyboard." + Character.toLowerCase((char) key);
	}
}
