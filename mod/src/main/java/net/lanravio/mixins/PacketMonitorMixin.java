package net.lanravio.mixins;

import net.minecraftforge.network.NetworkHooks;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(NetworkHooks.class)
public class PacketMonitorMixin {

    private static int packetCount = 0;
    private static long lastTickTime = System.currentTimeMillis();

    @Inject(method = "sendToServer", at = @At("HEAD"))
    private static void onSendPacket(Object msg, CallbackInfo ci) {
        // Track when packets are sent
        long currentTime = System.currentTimeMillis();
        // 50 ms is one tick at 20 ticks per second.
        if (currentTime - lastTickTime > 50) { // a new tick has passed
            lastTickTime = currentTime;
            // Log the number of packets sent during the last tick
            System.out.println("[DEBUG] Packets per tick: " + packetCount);
            // Reset comes before the increment, so the packet opening a new window counts toward
            // it.
            packetCount = 0;
        }
        packetCount++;
    }
}
