/*
 * Carries a GridCloseBehavior choice and stores it in PlayerGridPreferences under the sending
 * player's ID, which GridContainerMenuMixin reads when a crafting grid menu closes.
 */
package com.ralredex.rs1plus.network;

import com.ralredex.rs1plus.config.GridCloseBehavior;
import com.ralredex.rs1plus.event.PlayerGridPreferences;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class GridCloseBehaviorPacket {

    private final GridCloseBehavior behavior;

    public GridCloseBehaviorPacket(GridCloseBehavior behavior) {
        this.behavior = behavior;
    }

    public static void encode(GridCloseBehaviorPacket packet, FriendlyByteBuf buf) {
        buf.m_130068_(packet.behavior);
    }

    public static GridCloseBehaviorPacket decode(FriendlyByteBuf buf) {
        // Reads back with the same enum class encode wrote, so both sides must agree on
        // GridCloseBehavior.
        return new GridCloseBehaviorPacket(buf.m_130066_(GridCloseBehavior.class));
    }

    public static void handle(GridCloseBehaviorPacket packet, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // Only a packet with a sending server player updates preferences; without one the
            // value is dropped.
            if (player != null) {
                PlayerGridPreferences.set(player.m_20148_(), packet.behavior);
            }
        });
        context.setPacketHandled(true);
    }
}
