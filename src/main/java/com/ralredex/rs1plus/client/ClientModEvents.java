/*
 * Registers, during client setup, an item property for the configuration card and a renderer for
 * the storage monitor block entity type. Both registrations run inside the queued work instead of
 * directly in the event handler.
 */
package com.ralredex.rs1plus.client;

import com.ralredex.rs1plus.item.ModItems;
import com.refinedmods.refinedstorage.RSBlockEntities;

import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "rs1plus", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEvents {

    @SubscribeEvent
    public static void onClientSetup(final FMLClientSetupEvent event) {
        event.enqueueWork(() -> {
            // "active" is 1 while the card is bound to a node
            ItemProperties.register(ModItems.CONFIGURATION_CARD.get(),
                new ResourceLocation("rs1plus", "active"),
                (stack, level, entity, seed) -> {
                    // The && means the second call runs only when the first is true. The property
                    // is 1.0 only when both hold, and 0.0 otherwise.
                    return stack.m_41782_() && stack.m_41783_().m_128441_("NodeId") ? 1.0f : 0.0f;
                });
            BlockEntityRenderers.m_173590_(
                    RSBlockEntities.STORAGE_MONITOR.get(),
                    context -> new StorageMonitorPanelBlockEntityRenderer()
            );
        });
    }
}
