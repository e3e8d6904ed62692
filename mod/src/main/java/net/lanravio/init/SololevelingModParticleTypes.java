/*
 * Registers two particle types, mana_blue and shaman_magic_particle, as plain SimpleParticleType
 * instances with no extra options. Each is constructed with false and created only when the
 * particle registry fills.
 */
package net.lanravio.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.lanravio.SololevelingMod;

public class SololevelingModParticleTypes {
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, SololevelingMod.MODID);
	public static final RegistryObject<SimpleParticleType> MANA_BLUE = REGISTRY.register("mana_blue", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> SHAMAN_MAGIC_PARTICLE = REGISTRY.register("shaman_magic_particle", () -> new SimpleParticleType(false));
}
