// Stand-in for Refined Storage's mod class: registers its content on its mod bus.
package com.refinedmods.refinedstorage;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(RS.ID)
public final class RS {
    public static final String ID = "refinedstorage";
    public static final ResourceKey<CreativeModeTab> GENERAL_TAB = ResourceKey.m_135785_(Registries.f_279569_, new ResourceLocation(ID, "general"));

    /**
     * Refined Storage's own constructor also registers its configs and event listeners.
     */
    public RS() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        RSBlocks.BLOCKS.register(bus);
        RSItems.ITEMS.register(bus);
        RSBlockEntities.BLOCK_ENTITIES.register(bus);
        RSContainerMenus.MENUS.register(bus);
    }
}
