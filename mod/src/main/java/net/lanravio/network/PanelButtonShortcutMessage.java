/*
 * Carries a list of integers from client to server. There it calls PanelButtonShortcutProcedure
 * with the sender's m_9236_, m_20185_, m_20186_ and m_20189_ results, the sender and the list.
 */
package net.lanravio.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.lanravio.procedures.PanelButtonShortcutProcedure;

/** The panel shortcut keys a client holds, run on the server for the player who sent them. */
public class PanelButtonShortcutMessage {
	private final List<Integer> keys;

	public PanelButtonShortcutMessage(List<Integer> keys) {
		this.keys = keys;
	}

	/**
	 * Decodes the layout that buffer writes: a count, then that many ints. A count of 0 or below
	 * yields an empty list, and 2, 71, 72 gives [71, 72].
	 */
	public PanelButtonShortcutMessage(FriendlyByteBuf buffer) {
		this.keys = new ArrayList<>();
		for (int i = buffer.readInt(); i > 0; i--)
			this.keys.add(buffer.readInt());
	}

	public static void buffer(PanelButtonShortcutMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.keys.size());
		message.keys.forEach(buffer::writeInt);
	}

	/**
	 * The procedure runs later through enqueueWork, while the packet is marked handled straight
	 * away.
	 */
	public static void handler(PanelButtonShortcutMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			ServerPlayer entity = context.getSender();
			PanelButtonShortcutProcedure.execute(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity, message.keys);
		});
		context.setPacketHandled(true);
	}
}
