/*
 * Tests the mod's menus for a player at (1, 64, 3) in a fresh host. The shop must copy one item of
 * each of six shop stacks into its slots on the next tick, leaving the stacks' counts alone. Panel
 * shortcut keys, pressed through xdotool, must switch only the client's own player to the matching
 * menu. Sit-ups must start only while the daily quest is active and the count is below 200.
 */
package net.lanravio.world.inventory;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.network.NetworkHooks;
import net.lanravio.ModHost;
import net.lanravio.init.SololevelingModItems;
import net.lanravio.init.SololevelingModKeyMappings;
import net.lanravio.network.SololevelingModVariables.MapVariables;
import net.lanravio.network.SololevelingModVariables.PlayerVariables;
import net.lanravio.procedures.OpenStoreGUIProcedure;
import net.lanravio.procedures.OpenTrainingGUIProcedure;
import net.lanravio.procedures.SitUpStartProcedure;
import org.junit.jupiter.api.Test;

class MenusTest {
	private final ModHost host = new ModHost();
	private final ServerPlayer player = host.player("Jinwoo", 1, 64, 3);

	/**
	 * Opens PanelRework2Menu through Forge's NetworkHooks, building the menu with an empty buffer
	 * as its extra data.
	 */
	private static void openPanel(ServerPlayer player) {
		NetworkHooks.openScreen(player, new MenuProvider() {
			@Override
			public Component m_5446_() {
				return Component.m_237113_("PanelRework2");
			}

			@Override
			public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player p) {
				return new PanelRework2Menu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()));
			}
		}, null);
	}

	/**
	 * Presses or releases a real key with the external xdotool program, failing if it exits
	 * nonzero. It then waits 100 ms for the GLFW window to see the event.
	 */
	private static void xdotool(String action, String key) throws Exception {
		assertEquals(0, new ProcessBuilder("xdotool", action, key).inheritIO().start().waitFor());
		Thread.sleep(100);
	}

	@Test
	void theShopShowsTheSixShopStacksOneOfEachWhileOpen() {
		MapVariables map = MapVariables.get(host.level);
		// Six different items let each slot be matched to its own stack in order.
		List<Item> items = List.of(Items.f_42500_, SololevelingModItems.SKELETON.get(), SololevelingModItems.DUNGEON_GRAVE_1.get(), SololevelingModItems.DUNGEON_GRAVE_2.get(),
				SololevelingModItems.DUNGEON_WALL.get(), SololevelingModItems.HUNTER_RANK_EVALUATOR.get());
		// Counts other than 1 show that slots get single items while the shop stacks keep 5 and
		// 64.
		map.shopitem1 = new ItemStack(items.get(0), 5);
		map.shopitem2 = new ItemStack(items.get(1), 2);
		map.shopitem3 = new ItemStack(items.get(2), 3);
		map.shopitem4 = new ItemStack(items.get(3), 4);
		map.shopitem5 = new ItemStack(items.get(4), 7);
		map.shopitem6 = new ItemStack(items.get(5), 64);
		OpenStoreGUIProcedure.execute(host.level, 1, 64, 3, player);
		Map<Integer, net.minecraft.world.inventory.Slot> slots = ((ShopMenu) player.f_36096_).get();
		// Right after opening, slot 0 is still empty; the slots fill on the next tick.
		assertTrue(slots.get(0).m_7993_().m_41619_());
		host.tick(1);
		for (int i = 0; i < 6; i++) {
			assertSame(items.get(i), slots.get(i).m_7993_().m_41720_());
			assertEquals(1, slots.get(i).m_7993_().m_41613_());
		}
		assertEquals(5, map.shopitem1.m_41613_());
		assertEquals(64, map.shopitem6.m_41613_());
	}

	@Test
	void panelShortcutKeysOpenTheirMenusForTheClientsOwnPlayerOnly() throws Exception {
		Map<String, Class<?>> shortcuts = Map.of("s", ShopMenu.class, "r", RewardScreenMenu.class, "q", DailyQuestGUIMenu.class, "c", SpecialCraftingGUIMenu.class, "t",
				TrainingGUIMenu.class, "y", AbilitiesGUIMenu.class);
		ServerPlayer other = host.player("Other", 5, 64, 5);
		// A client player linked to the server player through serverPlayer becomes Minecraft's
		// current player. The finally block sets it back to null so later tests do not see it.
		LocalPlayer client = new LocalPlayer(new ClientLevel(), "Jinwoo");
		client.serverPlayer = player;
		Minecraft.m_91087_().f_91074_ = client;
		try {
			openPanel(player);
			// The other player's panel must stay open through every key, showing a key acts only
			// for the client's player.
			openPanel(other);
			host.tick(2);
			assertInstanceOf(PanelRework2Menu.class, player.f_36096_);
			for (Map.Entry<String, Class<?>> shortcut : shortcuts.entrySet()) {
				// The panel is reopened each round because the previous key replaced it.
				openPanel(player);
				// keyup runs in finally so a failing tick never leaves the key held for the next
				// round.
				try {
					xdotool("keydown", shortcut.getKey());
					host.tick(1);
				} finally {
					xdotool("keyup", shortcut.getKey());
					host.tick(1);
				}
				assertInstanceOf(shortcut.getValue(), player.f_36096_, shortcut.getKey());
				assertInstanceOf(PanelRework2Menu.class, other.f_36096_, shortcut.getKey());
			}
		} finally {
			Minecraft.m_91087_().f_91074_ = null;
		}
	}

	@Test
	void situpsStartOnlyWithTheDailyQuestActiveAndTheQuotaNotMet() {
		PlayerVariables v = ModHost.vars(player);
		// With situp at 199 but ActiveDaily still false, the first start call must leave
		// TrainingState empty.
		v.dailysecrettrans = 2;
		v.situp = 199;
		OpenTrainingGUIProcedure.execute(host.level, 1, 64, 3, player);
		SitUpStartProcedure.execute(host.level, player);
		v.ActiveDaily = true;
		v.situp = 200;
		// With the quest active but situp at the quota of 200, the call still does nothing, and
		// the training menu opened above stays open.
		SitUpStartProcedure.execute(host.level, player);
		assertEquals("", player.getPersistentData().m_128461_("TrainingState"));
		assertInstanceOf(TrainingGUIMenu.class, player.f_36096_);
		v.situp = 199;
		// At 199 with the quest active, the start sets Situp and stores the position in TX/TY/TZ.
		// It also sends a prompt naming G and returns the open menu to the player's inventory
		// menu.
		SitUpStartProcedure.execute(host.level, player);
		assertEquals("Situp", player.getPersistentData().m_128461_("TrainingState"));
		assertEquals(1, v.TX);
		assertEquals(64, v.TY);
		assertEquals(3, v.TZ);
		assertEquals("Press \"G\" to start training. ", player.messages.get(player.messages.size() - 1).getString());
		assertSame(player.f_36095_, player.f_36096_);
		// The key named in the prompt matches the training key mapping.
		assertEquals("key.keyboard.g", SololevelingModKeyMappings.TRAINING.m_90865_());
		// A second start after moving leaves TX at 1, so the stored spot is not overwritten.
		player.m_6034_(9, 9, 9);
		SitUpStartProcedure.execute(host.level, player);
		assertEquals(1, v.TX);
	}
}
