package net.lanravio.procedures;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkHooks;
import net.lanravio.SololevelingMod;
import net.lanravio.network.PanelButtonShortcutMessage;
import net.lanravio.world.inventory.AbilitiesGUIMenu;
import net.lanravio.world.inventory.PanelRework2Menu;
import net.lanravio.world.inventory.SpecialCraftingGUIMenu;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber
public class PanelButtonShortcutProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// The tick event fires in both START and END phases; acting only on END runs the check
		// once per tick. Only the client reads the keyboard, for its own player on its own thread,
		// and sends the shortcut keys held to the server, which runs execute with them.
		if (event.phase == TickEvent.Phase.END && event.player.m_9236_().m_5776_() && event.player.f_36096_ instanceof PanelRework2Menu) {
			List<Integer> keys = new ArrayList<>();
			for (int key : new int[]{GLFW.GLFW_KEY_S, GLFW.GLFW_KEY_R, GLFW.GLFW_KEY_Q, GLFW.GLFW_KEY_C, GLFW.GLFW_KEY_T, GLFW.GLFW_KEY_Y})
				if (GLFW.glfwGetKey(Minecraft.m_91087_().m_91268_().m_85439_(), key) == GLFW.GLFW_PRESS)
					keys.add(key);
			if (!keys.isEmpty())
				SololevelingMod.PACKET_HANDLER.sendToServer(new PanelButtonShortcutMessage(keys));
		}
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, List<Integer> keys) {
		// Entry point without an event.
		execute(null, world, x, y, z, entity, keys);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity, List<Integer> keys) {
		if (entity == null)
			return;
		// keyboard shortcuts while the panel menu is open
		if ((entity instanceof Player _plrCldCheck ? _plrCldCheck.f_36096_ : null) instanceof PanelRework2Menu) {
			// The client sends the keys held each tick, not newly pressed, so the action repeats
			// every tick the key stays down. Several held keys all fire in one tick, in the order S,
			// R, Q, C, T, Y.
			if (keys.contains(GLFW.GLFW_KEY_S)) {
				OpenStoreGUIProcedure.execute(world, x, y, z, entity);
			}
			if (keys.contains(GLFW.GLFW_KEY_R)) {
				RewardScreenOpenProcedure.execute(world, x, y, z, entity);
			}
			if (keys.contains(GLFW.GLFW_KEY_Q)) {
				DailyQuestGUIOpenProcedure.execute(world, x, y, z, entity);
			}
			if (keys.contains(GLFW.GLFW_KEY_C)) {
				// Screens are opened through NetworkHooks only for a ServerPlayer; any other
				// player instance does nothing for C and Y.
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = BlockPos.m_274561_(x, y, z);
					NetworkHooks.openScreen(_ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return Component.m_237113_("SpecialCraftingGUI");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							// The server-side menu gets its own buffer holding the same position
							// that openScreen sends to the client, so both sides build the menu
							// from one position.
							return new SpecialCraftingGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
			}
			if (keys.contains(GLFW.GLFW_KEY_T)) {
				OpenTrainingGUIProcedure.execute(world, x, y, z, entity);
			}
			if (keys.contains(GLFW.GLFW_KEY_Y)) {
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = BlockPos.m_274561_(x, y, z);
					NetworkHooks.openScreen(_ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return Component.m_237113_("AbilitiesGUI");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							return new AbilitiesGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
			}
		}
	}
}
