/*
 * Holds the mod's persistent state. PlayerVariables is a per-player capability that
 * PlayerVariablesProvider attaches to every Player and saves through its NBT methods. It is copied
 * to the new entity on PlayerEvent.Clone and pushed to the owning client by
 * PlayerVariablesSyncMessage at login or whenever syncPlayerVariables is called. MapVariables is
 * world saved data with gate coordinates and six shop stacks; server accessors share one stored
 * copy and all others get a static instance. Values cross every boundary as NBT, so writeNBT and
 * readNBT must keep matching keys.
 */
package net.lanravio.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.lanravio.SololevelingMod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SololevelingModVariables {
	/**
	 * Registers the PlayerVariables type so that the PLAYER_VARIABLES_CAPABILITY token is tied to
	 * a registered type.
	 */
	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		event.register(PlayerVariables.class);
	}

	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		/**
		 * Sends the player's stored values to their client at login. If the capability is missing,
		 * orElse supplies fresh defaults, so the client gets zeros, an empty ranking and false
		 * flags.
		 */
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(event.getEntity());
		}

		/**
		 * Copies by an NBT round trip, so the new player gets its own field values instead of
		 * sharing an object. No sync happens here, so the client sees the copy only after a later
		 * syncPlayerVariables call. If either side lacks the capability, the copy goes to or from
		 * a throwaway default.
		 */
		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			PlayerVariables original = event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
			PlayerVariables clone = event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
			clone.readNBT(original.writeNBT());
		}
	}

	/**
	 * World-level saved data stored under DATA_NAME. The gate coordinates start at 0 and the shop
	 * stacks at ItemStack.f_41583_ until read overwrites them.
	 */
	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "sololeveling_mapvars";
		public double GateX = 0;
		public double GateY = 0;
		public double GateZ = 0;
		public ItemStack shopitem1 = ItemStack.f_41583_;
		public ItemStack shopitem2 = ItemStack.f_41583_;
		public ItemStack shopitem3 = ItemStack.f_41583_;
		public ItemStack shopitem4 = ItemStack.f_41583_;
		public ItemStack shopitem5 = ItemStack.f_41583_;
		public ItemStack shopitem6 = ItemStack.f_41583_;

		/**
		 * The storage uses this factory when saved data already exists; it fills a new instance
		 * from the tag.
		 */
		public static MapVariables load(CompoundTag tag) {
			MapVariables data = new MapVariables();
			data.read(tag);
			return data;
		}

		public void read(CompoundTag nbt) {
			GateX = nbt.m_128459_("GateX");
			GateY = nbt.m_128459_("GateY");
			GateZ = nbt.m_128459_("GateZ");
			shopitem1 = ItemStack.m_41712_(nbt.m_128469_("shopitem1"));
			shopitem2 = ItemStack.m_41712_(nbt.m_128469_("shopitem2"));
			shopitem3 = ItemStack.m_41712_(nbt.m_128469_("shopitem3"));
			shopitem4 = ItemStack.m_41712_(nbt.m_128469_("shopitem4"));
			shopitem5 = ItemStack.m_41712_(nbt.m_128469_("shopitem5"));
			shopitem6 = ItemStack.m_41712_(nbt.m_128469_("shopitem6"));
		}

		/**
		 * Writes the same keys that read expects, each stack into its own fresh CompoundTag. It
		 * fills and returns the tag passed in.
		 */
		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128347_("GateX", GateX);
			nbt.m_128347_("GateY", GateY);
			nbt.m_128347_("GateZ", GateZ);
			nbt.m_128365_("shopitem1", shopitem1.m_41739_(new CompoundTag()));
			nbt.m_128365_("shopitem2", shopitem2.m_41739_(new CompoundTag()));
			nbt.m_128365_("shopitem3", shopitem3.m_41739_(new CompoundTag()));
			nbt.m_128365_("shopitem4", shopitem4.m_41739_(new CompoundTag()));
			nbt.m_128365_("shopitem5", shopitem5.m_41739_(new CompoundTag()));
			nbt.m_128365_("shopitem6", shopitem6.m_41739_(new CompoundTag()));
			return nbt;
		}

		/**
		 * Every accessor that is not a ServerLevelAccessor shares this one instance. Nothing in
		 * this class fills it from the server, so its fields keep their defaults unless other code
		 * sets them.
		 */
		static MapVariables clientSide = new MapVariables();

		/**
		 * On a server accessor, the chain reaches the server and then the level returned by the
		 * argument-free m_129783_. So an accessor for any level yields the same instance.
		 * m_164861_ gets it under DATA_NAME, using load for saved data or the no-argument
		 * constructor otherwise.
		 */
		public static MapVariables get(LevelAccessor world) {
			if (world instanceof ServerLevelAccessor serverLevelAcc) {
				return serverLevelAcc.m_6018_().m_7654_().m_129783_().m_8895_().m_164861_(MapVariables::load, MapVariables::new, DATA_NAME);
			} else {
				return clientSide;
			}
		}
	}

	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	/**
	 * Gives every Player entity one PlayerVariables instance, and other entities get nothing. The
	 * LazyOptional always hands out that same instance.
	 */
	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilitySerializable<Tag> {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			if (event.getObject() instanceof Player)
				event.addCapability(new ResourceLocation("sololeveling", "player_variables"), new PlayerVariablesProvider());
		}

		private final PlayerVariables playerVariables = new PlayerVariables();
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// Answers only for the player variables capability, whatever side is passed, including
			// null.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		/**
		 * Saving goes straight through writeNBT, so the save format is the same as the format used
		 * for sync and clone.
		 */
		@Override
		public Tag serializeNBT() {
			return playerVariables.writeNBT();
		}

		@Override
		public void deserializeNBT(Tag nbt) {
			playerVariables.readNBT(nbt);
		}
	}

	/**
	 * A plain mutable store: the doubles start at 0, ranking at the empty string and the flags at
	 * false. A changed field reaches the client only when syncPlayerVariables runs.
	 */
	public static class PlayerVariables {
		public double beru = 0;
		public double berumax = 0;
		public double ShadowGoblinArcherAmount = 0;
		public double ShadowGoblinArcherMax = 0;
		public double GobShadow = 0;
		public double GobShadowMax = 0;
		public double ShadowGoblinMageAmount = 0;
		public double ShadowGoblinMageMax = 0;
		public double IgrisSpawned = 0;
		public double igris = 0;
		public double OrdShadow = 0;
		public double ordshadowmax = 0;
		public double WolfShadow = 0;
		public double WolfShadowMax = 0;
		public double orcspawned = 0;
		public double orcmax = 0;
		public double polarbear = 0;
		public double polarbearmax = 0;
		public double rankingnum = 0;
		public double Classes = 0;
		public double situp = 0;
		public double dailysecrettrans = 0;
		public double TX = 0;
		public double TY = 0;
		public double TZ = 0;
		public String ranking = "";
		public boolean Player = false;
		public boolean Call4Death = false;
		public boolean ActiveDaily = false;

		/**
		 * Does nothing for an entity that is not a ServerPlayer. Otherwise it sends a message
		 * addressed only to that player.
		 */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayer serverPlayer)
				SololevelingMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}

		/**
		 * Each field is stored under its own name as the key. A new field needs a matching line in
		 * readNBT, or its value is lost on save, clone and sync.
		 */
		public Tag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128347_("beru", beru);
			nbt.m_128347_("berumax", berumax);
			nbt.m_128347_("ShadowGoblinArcherAmount", ShadowGoblinArcherAmount);
			nbt.m_128347_("ShadowGoblinArcherMax", ShadowGoblinArcherMax);
			nbt.m_128347_("GobShadow", GobShadow);
			nbt.m_128347_("GobShadowMax", GobShadowMax);
			nbt.m_128347_("ShadowGoblinMageAmount", ShadowGoblinMageAmount);
			nbt.m_128347_("ShadowGoblinMageMax", ShadowGoblinMageMax);
			nbt.m_128347_("IgrisSpawned", IgrisSpawned);
			nbt.m_128347_("igris", igris);
			nbt.m_128347_("OrdShadow", OrdShadow);
			nbt.m_128347_("ordshadowmax", ordshadowmax);
			nbt.m_128347_("WolfShadow", WolfShadow);
			nbt.m_128347_("WolfShadowMax", WolfShadowMax);
			nbt.m_128347_("orcspawned", orcspawned);
			nbt.m_128347_("orcmax", orcmax);
			nbt.m_128347_("polarbear", polarbear);
			nbt.m_128347_("polarbearmax", polarbearmax);
			nbt.m_128347_("rankingnum", rankingnum);
			nbt.m_128347_("Classes", Classes);
			nbt.m_128347_("situp", situp);
			nbt.m_128347_("dailysecrettrans", dailysecrettrans);
			nbt.m_128347_("TX", TX);
			nbt.m_128347_("TY", TY);
			nbt.m_128347_("TZ", TZ);
			nbt.m_128359_("ranking", ranking);
			nbt.m_128379_("Player", Player);
			nbt.m_128379_("Call4Death", Call4Death);
			nbt.m_128379_("ActiveDaily", ActiveDaily);
			return nbt;
		}

		/**
		 * Expects a CompoundTag like the one writeNBT makes; any other tag type fails the cast
		 * with a ClassCastException.
		 */
		public void readNBT(Tag tag) {
			CompoundTag nbt = (CompoundTag) tag;
			beru = nbt.m_128459_("beru");
			berumax = nbt.m_128459_("berumax");
			ShadowGoblinArcherAmount = nbt.m_128459_("ShadowGoblinArcherAmount");
			ShadowGoblinArcherMax = nbt.m_128459_("ShadowGoblinArcherMax");
			GobShadow = nbt.m_128459_("GobShadow");
			GobShadowMax = nbt.m_128459_("GobShadowMax");
			ShadowGoblinMageAmount = nbt.m_128459_("ShadowGoblinMageAmount");
			ShadowGoblinMageMax = nbt.m_128459_("ShadowGoblinMageMax");
			IgrisSpawned = nbt.m_128459_("IgrisSpawned");
			igris = nbt.m_128459_("igris");
			OrdShadow = nbt.m_128459_("OrdShadow");
			ordshadowmax = nbt.m_128459_("ordshadowmax");
			WolfShadow = nbt.m_128459_("WolfShadow");
			WolfShadowMax = nbt.m_128459_("WolfShadowMax");
			orcspawned = nbt.m_128459_("orcspawned");
			orcmax = nbt.m_128459_("orcmax");
			polarbear = nbt.m_128459_("polarbear");
			polarbearmax = nbt.m_128459_("polarbearmax");
			rankingnum = nbt.m_128459_("rankingnum");
			Classes = nbt.m_128459_("Classes");
			situp = nbt.m_128459_("situp");
			dailysecrettrans = nbt.m_128459_("dailysecrettrans");
			TX = nbt.m_128459_("TX");
			TY = nbt.m_128459_("TY");
			TZ = nbt.m_128459_("TZ");
			ranking = nbt.m_128461_("ranking");
			Player = nbt.m_128471_("Player");
			Call4Death = nbt.m_128471_("Call4Death");
			ActiveDaily = nbt.m_128471_("ActiveDaily");
		}
	}

	/**
	 * Network wrapper that moves PlayerVariables from server to client as a single NBT compound.
	 */
	public static class PlayerVariablesSyncMessage {
		private final PlayerVariables data;

		/**
		 * Decoding side: builds a fresh PlayerVariables from the compound read off the buffer.
		 */
		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = new PlayerVariables();
			this.data.readNBT(buffer.m_130260_());
		}

		/**
		 * Keeps a reference to the given object rather than making a copy.
		 */
		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		/**
		 * Encodes by serializing the held variables to one compound tag, the same form that the
		 * decoding constructor reads back.
		 */
		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.m_130079_((CompoundTag) message.data.writeNBT());
		}

		/**
		 * Runs through enqueueWork on the client. The update is dropped while
		 * Minecraft.m_91087_().f_91074_ is null. Otherwise the values are copied by NBT into that
		 * object's capability, or into a throwaway default if the capability is absent.
		 */
		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				if (Minecraft.m_91087_().f_91074_ == null)
					return;
				PlayerVariables variables = Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
				variables.readNBT(message.data.writeNBT());
			});
			context.setPacketHandled(true);
		}
	}
}
