/*
 * Sends the client's configured grid close behaviour to the server as a GridCloseBehaviorPacket,
 * once at login and again whenever this mod's client config reloads. The two nested classes hold
 * the listeners, and both go through sync. A reload is ignored unless its spec is
 * RS1PlusClientConfig.SPEC and the client player field is non-null.
 */
package com.ralredex.rs1plus.client;

import com.ralredex.rs1plus.config.RS1PlusClientConfig;
import com.ralredex.rs1plus.network.GridCloseBehaviorPacket;
import com.ralredex.rs1plus.network.ModNetworking;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

public final class GridCloseBehaviorClientSync {

    private GridCloseBehaviorClientSync() {
    }

    private static void sync() {
        ModNetworking.CHANNEL.sendToServer(
                new GridCloseBehaviorPacket(RS1PlusClientConfig.GRID_CLOSE_BEHAVIOR.get()));
    }

    @Mod.EventBusSubscriber(modid = "rs1plus", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static final class OnConfigReload {
        @SubscribeEvent
        public static void onConfigReload(ModConfigEvent.Reloading event) {
            if (event.getConfig().getSpec() != RS1PlusClientConfig.SPEC) {
                return;
            }
            if (Minecraft.m_91087_().f_91074_ == null) {
                return;
            }
            sync();
        }
    }

    /**
     * No bus is named here, so this listener sits on the Forge bus, where the login event is
     * posted.
     */
    @Mod.EventBusSubscriber(modid = "rs1plus", value = Dist.CLIENT)
    public static final class OnLogin {
        @SubscribeEvent
        public static void onLoggingIn(ClientPlayerNetworkEvent.LoggingIn event) {
            sync();
        }
    }
}
