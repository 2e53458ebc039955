/*
 * Carries one block position and, when received, schedules ConfigurationCardOutlineRenderer to
 * show configuration feedback at that position.
 */
package com.ralredex.rs1plus.network;

import com.ralredex.rs1plus.client.ConfigurationCardOutlineRenderer;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class ConfigurationFeedbackPacket {

    private final BlockPos pos;

    public ConfigurationFeedbackPacket(BlockPos pos) {
        this.pos = pos;
    }

    public static void encode(ConfigurationFeedbackPacket packet, FriendlyByteBuf buf) {
        buf.m_130064_(packet.pos);
    }

    /**
     * Must read exactly what encode writes, in the same order; here that is just the one position.
     */
    public static ConfigurationFeedbackPacket decode(FriendlyByteBuf buf) {
        return new ConfigurationFeedbackPacket(buf.m_130135_());
    }

    public static void handle(ConfigurationFeedbackPacket packet, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // enqueueWork defers the renderer call to the main thread instead of running it on the
        // network thread.
        context.enqueueWork(() ->
                ConfigurationCardOutlineRenderer.showConfigurationFeedback(packet.pos));
        context.setPacketHandled(true);
    }
}
