/*
 * Declares seven entity types on a deferred registry. The four regular monsters use
 * MobCategory.MONSTER, and the three shadow variants, which extend TamableAnimal, use
 * MobCategory.CREATURE. Each builder is made at class load with the entity's constructor reference
 * and two floats passed to m_20699_. The type itself is built only when the registry fills.
 */
package net.lanravio.init;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.lanravio.SololevelingMod;
import net.lanravio.entity.Goblin2DaggersShadowEntity;
import net.lanravio.entity.GoblinArcherEntity;
import net.lanravio.entity.GoblinArcherShadowEntity;
import net.lanravio.entity.GoblinClubEntity;
import net.lanravio.entity.GoblinClubShadowEntity;
import net.lanravio.entity.GoblinKingEntity;
import net.lanravio.entity.StatueOfGodEntity;

public class SololevelingModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, SololevelingMod.MODID);
	/**
	 * The goblin archer, the club goblin and the three shadow types share the floats 0.6 and 1.2.
	 * The king uses 1.2 and 3, and the statue uses 2 and 6.
	 */
	public static final RegistryObject<EntityType<GoblinArcherEntity>> GOBLIN_ARCHER = register("goblin_archer",
			EntityType.Builder.<GoblinArcherEntity>m_20704_(GoblinArcherEntity::new, MobCategory.MONSTER).m_20699_(0.6f, 1.2f));
	public static final RegistryObject<EntityType<GoblinClubEntity>> GOBLIN_CLUB = register("goblin_club",
			EntityType.Builder.<GoblinClubEntity>m_20704_(GoblinClubEntity::new, MobCategory.MONSTER).m_20699_(0.6f, 1.2f));
	public static final RegistryObject<EntityType<GoblinKingEntity>> GOBLIN_KING = register("goblin_king",
			EntityType.Builder.<GoblinKingEntity>m_20704_(GoblinKingEntity::new, MobCategory.MONSTER).m_20699_(1.2f, 3f));
	public static final RegistryObject<EntityType<StatueOfGodEntity>> STATUE_OF_GOD = register("statue_of_god",
			EntityType.Builder.<StatueOfGodEntity>m_20704_(StatueOfGodEntity::new, MobCategory.MONSTER).m_20699_(2f, 6f));
	public static final RegistryObject<EntityType<GoblinArcherShadowEntity>> GOBLIN_ARCHER_SHADOW = register("goblin_archer_shadow",
			EntityType.Builder.<GoblinArcherShadowEntity>m_20704_(GoblinArcherShadowEntity::new, MobCategory.CREATURE).m_20699_(0.6f, 1.2f));
	public static final RegistryObject<EntityType<GoblinClubShadowEntity>> GOBLIN_CLUB_SHADOW = register("goblin_club_shadow",
			EntityType.Builder.<GoblinClubShadowEntity>m_20704_(GoblinClubShadowEntity::new, MobCategory.CREATURE).m_20699_(0.6f, 1.2f));
	public static final RegistryObject<EntityType<Goblin2DaggersShadowEntity>> GOBLIN_2_DAGGERS_SHADOW = register("goblin_2_daggers_shadow",
			EntityType.Builder.<Goblin2DaggersShadowEntity>m_20704_(Goblin2DaggersShadowEntity::new, MobCategory.CREATURE).m_20699_(0.6f, 1.2f));

	/**
	 * m_20712_ is called inside the supplier with the same registryname, so the built type and its
	 * registry entry carry one name.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}
}
