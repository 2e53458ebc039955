package com.ralredex.rs1plus;

import static com.ralredex.rs1plus.TestHost.GAME;
import static com.ralredex.rs1plus.TestHost.config;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralredex.rs1plus.block.ModBlocks;
import com.ralredex.rs1plus.item.ModItems;
import com.refinedmods.refinedstorage.RS;
import com.refinedmods.refinedstorage.RSBlockEntities;
import com.refinedmods.refinedstorage.RSBlocks;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

import org.junit.jupiter.api.Test;

class LoadTest {
    private static long count(Object registry) {
        return ((ForgeRegistry<?>) registry).entries().keySet().stream().filter(id -> id.m_135827_().equals("rs1plus")).count();
    }

    @Test
    void loadsRegistersPanelsIntoRsTypesAndFillsRsTab() {
        assertEquals(97, count(ForgeRegistries.BLOCKS));
        assertEquals(98, count(ForgeRegistries.ITEMS));
        // Common setup added every panel to its RS type and kept RS's own block.
        assertTrue(RSBlockEntities.GRID.get().isValid(ModBlocks.GRID_PANEL.get().m_49966_()));
        assertTrue(RSBlockEntities.GRID.get().isValid(ModBlocks.GRID_PANEL_COLORED.get(DyeColor.BLACK).get().m_49966_()));
        assertTrue(RSBlockEntities.GRID.get().isValid(RSBlocks.GRID.get().m_49966_()));
        assertTrue(RSBlockEntities.CRAFTER_MANAGER.get().isValid(ModBlocks.CRAFTER_MANAGER_PANEL_COLORED.get(DyeColor.RED).get().m_49966_()));
        assertTrue(RSBlockEntities.STORAGE_MONITOR.get().isValid(ModBlocks.STORAGE_MONITOR_PANEL.get().m_49966_()));

        List<ItemStack> tab = GAME.creativeTab(RS.GENERAL_TAB);
        assertEquals(98, tab.size());
        assertEquals(ModItems.CONFIGURATION_CARD.get(), tab.get(0).m_41720_());
        assertEquals(ModItems.STORAGE_MONITOR_PANEL.get(), tab.get(97).m_41720_());
        assertEquals(0, GAME.creativeTab(ResourceKey.m_135785_(Registries.f_279569_, new ResourceLocation("minecraft", "tools"))).size());
    }

    @Test
    void hidingPanelsKeepsOnlyTheCardInTheTab() {
        config("rs1plus-client.toml", "showPanelsInJei = false\n");
        try {
            List<ItemStack> tab = GAME.creativeTab(RS.GENERAL_TAB);
            assertEquals(1, tab.size());
            assertEquals(ModItems.CONFIGURATION_CARD.get(), tab.get(0).m_41720_());
        } finally {
            config("rs1plus-client.toml", null);
        }
    }
}
