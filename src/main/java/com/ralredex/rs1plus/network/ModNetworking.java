/*
 * Creates the mod's single network channel and registers both packet types on it with their
 * encode, decode and handle functions.
 */
package com.ralredex.rs1plus.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetworking {

    /**
     * Client and server accept each other only when both report exactly this string.
     */
    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("rs1plus", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals);

    /**
     * IDs are handed out in registration order, so ConfigurationFeedbackPacket gets 0 and
     * GridCloseBehaviorPacket 1; both sides must register in this same order.
     */
    private static int packetId = 0;

    public static void register() {
        CHANNEL.registerMessage(
                packetId++,
                ConfigurationFeedbackPacket.class,
                ConfigurationFeedbackPacket::encode,
                ConfigurationFeedbackPacket::decode,
                ConfigurationFeedbackPacket::handle);

        CHANNEL.registerMessage(
                packetId++,
                GridCloseBehaviorPacket.class,
                GridCloseBehaviorPacket::encode,
                GridCloseBehaviorPacket::decode,
                GridCloseBehaviorPacket::handle);
    }
}
