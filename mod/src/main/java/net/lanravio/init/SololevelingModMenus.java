/*
 * Declares seven menu types on a deferred registry under the sololeveling namespace. Each is made
 * with IForgeMenuType.create, whose factory receives the window id, the player inventory and an
 * extra data buffer. The menu classes' constructors must therefore accept those three arguments.
 */
package net.lanravio.init;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.lanravio.SololevelingMod;
import net.lanravio.world.inventory.AbilitiesGUIMenu;
import net.lanravio.world.inventory.DailyQuestGUIMenu;
import net.lanravio.world.inventory.PanelRework2Menu;
import net.lanravio.world.inventory.RewardScreenMenu;
import net.lanravio.world.inventory.ShopMenu;
import net.lanravio.world.inventory.SpecialCraftingGUIMenu;
import net.lanravio.world.inventory.TrainingGUIMenu;

public class SololevelingModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, SololevelingMod.MODID);
	/**
	 * Each supplier runs once, when the menu registry fills. Until then the field's get() has no
	 * value to return, so nothing may open these menus earlier.
	 */
	public static final RegistryObject<MenuType<PanelRework2Menu>> PANEL_REWORK_2 = REGISTRY.register("panel_rework_2", () -> IForgeMenuType.create(PanelRework2Menu::new));
	public static final RegistryObject<MenuType<AbilitiesGUIMenu>> ABILITIES_GUI = REGISTRY.register("abilities_gui", () -> IForgeMenuType.create(AbilitiesGUIMenu::new));
	public static final RegistryObject<MenuType<SpecialCraftingGUIMenu>> SPECIAL_CRAFTING_GUI = REGISTRY.register("special_crafting_gui", () -> IForgeMenuType.create(SpecialCraftingGUIMenu::new));
	public static final RegistryObject<MenuType<ShopMenu>> SHOP = REGISTRY.register("shop", () -> IForgeMenuType.create(ShopMenu::new));
	public static final RegistryObject<MenuType<RewardScreenMenu>> REWARD_SCREEN = REGISTRY.register("reward_screen", () -> IForgeMenuType.create(RewardScreenMenu::new));
	public static final RegistryObject<MenuType<DailyQuestGUIMenu>> DAILY_QUEST_GUI = REGISTRY.register("daily_quest_gui", () -> IForgeMenuType.create(DailyQuestGUIMenu::new));
	public static final RegistryObject<MenuType<TrainingGUIMenu>> TRAINING_GUI = REGISTRY.register("training_gui", () -> IForgeMenuType.create(TrainingGUIMenu::new));
}
