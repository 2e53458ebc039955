/*
 * Sets up the mod: the constructor registers items, blocks, networking and the client and common
 * configs, then adds two listeners to the mod event bus. During common setup it widens the
 * valid-block sets of seven Refined Storage block entity types so that each panel block, base and
 * dyed, can carry that type's block entity. The creative-tab listener fills only the Refined
 * Storage general tab, always with the configuration card and, when the client config flag is on,
 * with every panel item.
 */
package com.ralredex.rs1plus;

import com.ralredex.rs1plus.block.ModBlocks;
import com.ralredex.rs1plus.config.RS1PlusClientConfig;
import com.ralredex.rs1plus.config.RS1PlusCommonConfig;
import com.ralredex.rs1plus.item.ModItems;
import com.ralredex.rs1plus.mixin.BlockEntityTypeAccessor;
import com.ralredex.rs1plus.network.ModNetworking;
import com.refinedmods.refinedstorage.RSBlockEntities;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegistryObject;

@Mod(RS1PlusMod.MODID)
public class RS1PlusMod {
    public static final String MODID = "rs1plus";

    /**
     * Key of the Refined Storage general creative tab; addCreative compares each event's tab key
     * against it and ignores every other tab.
     */
    private static final ResourceKey<CreativeModeTab> RS_GENERAL_TAB = ResourceKey.m_135785_(
        Registries.f_279569_,
        new ResourceLocation("refinedstorage", "general")
    );

    public RS1PlusMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Items and blocks go onto the mod event bus here, before any listener below can ask for
        // their registry objects.
        ModItems.register(modEventBus);
        ModBlocks.BLOCKS.register(modEventBus);
        ModNetworking.register();

        // The client config holds the flag addCreative reads to decide whether panels appear in
        // the tab.
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, RS1PlusClientConfig.SPEC);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, RS1PlusCommonConfig.SPEC);

        // Both handlers run on the mod event bus, so they see lifecycle and tab-building events,
        // not game events.
        modEventBus.addListener(this::addCreative);
        modEventBus.addListener(this::commonSetup);
    }

    // Adds every panel block we register to the valid block set of the RS
    // block entity type it uses, so the type accepts the panel blocks.
    private void commonSetup(FMLCommonSetupEvent event) {
        // Deferred work runs on the main thread after the parallel setup phase, so the shared
        // block entity types are never changed from several threads at once.
        event.enqueueWork(() -> {
            patchValidBlocks(RSBlockEntities.CRAFTING_GRID.get(),     ModBlocks.CRAFTING_GRID_PANEL,     ModBlocks.CRAFTING_GRID_PANEL_COLORED.values());
            patchValidBlocks(RSBlockEntities.GRID.get(),              ModBlocks.GRID_PANEL,              ModBlocks.GRID_PANEL_COLORED.values());
            patchValidBlocks(RSBlockEntities.FLUID_GRID.get(),        ModBlocks.FLUID_GRID_PANEL,        ModBlocks.FLUID_GRID_PANEL_COLORED.values());
            patchValidBlocks(RSBlockEntities.PATTERN_GRID.get(),      ModBlocks.PATTERN_GRID_PANEL,      ModBlocks.PATTERN_GRID_PANEL_COLORED.values());
            patchValidBlocks(RSBlockEntities.CRAFTER_MANAGER.get(),   ModBlocks.CRAFTER_MANAGER_PANEL,   ModBlocks.CRAFTER_MANAGER_PANEL_COLORED.values());
            patchValidBlocks(RSBlockEntities.CRAFTING_MONITOR.get(),  ModBlocks.CRAFTING_MONITOR_PANEL,  ModBlocks.CRAFTING_MONITOR_PANEL_COLORED.values());
            // The storage monitor panel has no dyed variants here, so an empty set adds only the
            // base block.
            patchValidBlocks(RSBlockEntities.STORAGE_MONITOR.get(),   ModBlocks.STORAGE_MONITOR_PANEL,   Collections.emptySet());
        });
    }

    /**
     * Casts the block entity type to the mixin accessor, copies its current valid blocks, adds the
     * base panel and each dyed panel, and stores the result. A block already present is simply
     * absorbed by the set. Example: a set holding only the RS grid block, plus a base panel and
     * two dyed panels, becomes a set of four blocks.
     */
    private static void patchValidBlocks(Object blockEntityTypeRaw, RegistryObject<? extends Block> base, Collection<? extends RegistryObject<? extends Block>> colored) {
        BlockEntityTypeAccessor accessor = (BlockEntityTypeAccessor) blockEntityTypeRaw;
        // Copying into a new set lets the code add blocks even when the type's own set cannot be
        // changed.
        Set<Block> existing = new HashSet<>(accessor.rs1plus$getValidBlocks());
        existing.add(base.get());
        for (RegistryObject<? extends Block> c : colored) {
            existing.add(c.get());
        }
        // The widened set is stored read-only.
        accessor.rs1plus$setValidBlocks(Collections.unmodifiableSet(existing));
    }

    /**
     * Adds the base item first, then each dyed item in the map's iteration order.
     */
    private static void acceptWithColored(BuildCreativeModeTabContentsEvent event, RegistryObject<Item> base, Map<DyeColor, RegistryObject<Item>> colored) {
        event.accept(base);
        for (RegistryObject<Item> c : colored.values()) {
            event.accept(c);
        }
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Any tab other than the Refined Storage general tab gets nothing from this listener.
        if (event.getTabKey() != RS_GENERAL_TAB) return;

        // Configuration card is not a panel — always add
        event.accept(ModItems.CONFIGURATION_CARD);

        // Panels are only added when enabled in the client config.
        if (!RS1PlusClientConfig.SHOW_PANELS_IN_JEI.get()) return;

        // Each panel family is added as its base item followed by its dyed items.
        acceptWithColored(event, ModItems.CRAFTING_GRID_PANEL,      ModItems.CRAFTING_GRID_PANEL_COLORED);
        acceptWithColored(event, ModItems.GRID_PANEL,               ModItems.GRID_PANEL_COLORED);
        acceptWithColored(event, ModItems.FLUID_GRID_PANEL,         ModItems.FLUID_GRID_PANEL_COLORED);
        acceptWithColored(event, ModItems.PATTERN_GRID_PANEL,       ModItems.PATTERN_GRID_PANEL_COLORED);
        acceptWithColored(event, ModItems.CRAFTER_MANAGER_PANEL,    ModItems.CRAFTER_MANAGER_PANEL_COLORED);
        acceptWithColored(event, ModItems.CRAFTING_MONITOR_PANEL,   ModItems.CRAFTING_MONITOR_PANEL_COLORED);
        // The storage monitor panel has no dyed item map, so only its single item is added.
        event.accept(ModItems.STORAGE_MONITOR_PANEL);
    }
}
