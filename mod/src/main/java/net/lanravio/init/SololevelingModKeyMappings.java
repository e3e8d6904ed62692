/*
 * Defines one client-only key mapping, TRAINING, which defaults to G under the sololeveling
 * category. It hands the mapping to the game when key mappings are registered on the mod bus.
 */
package net.lanravio.init;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class SololevelingModKeyMappings {
	public static final KeyMapping TRAINING = new KeyMapping("key.sololeveling.training", GLFW.GLFW_KEY_G, "key.categories.sololeveling");

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(TRAINING);
	}
}
