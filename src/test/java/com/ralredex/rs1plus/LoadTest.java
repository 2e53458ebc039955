/*
 * Checks what loading the mod leaves behind: how many blocks and items the "rs1plus" namespace
 * registers, that every one of its blocks makes a block entity whose type accepts the block's
 * default state, that Refined Storage's own grid block is still accepted by its type, and what
 * Refined Storage's general creative tab lists. The second test hides the panels through the
 * client config and expects only the card to remain in that tab.
 */
package com.ralredex.rs1plus;

import static com.ralredex.rs1plus.TestHost.GAME;
import static com.ralredex.rs1plus.TestHost.config;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralredex.rs1plus.item.ModItems;
import com.refinedmods.refinedstorage.RS;
import com.refinedmods.refinedstorage.RSBlockEntities;
import com.refinedmods.refinedstorage.RSBlocks;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

import org.junit.jupiter.api.Test;

class LoadTest {
    /**
     * The parameter is Object so that both the block and the item registry can be passed; it is
     * cast to ForgeRegistry and the ids in the "rs1plus" namespace are counted.
     */
    private static long count(Object registry) {
        return ((ForgeRegistry<?>) registry).entries().keySet().stream().filter(id -> id.m_135827_().equals("rs1plus")).count();
    }

    @Test
    void loadsRegistersPanelsIntoRsTypesAndFillsRsTab() {
        // 97 blocks against 98 items.
        assertEquals(97, count(ForgeRegistries.BLOCKS));
        assertEquals(98, count(ForgeRegistries.ITEMS));
        // Common setup added every panel to the RS type of its block entity, and kept RS's own blocks.
        ((ForgeRegistry<Block>) ForgeRegistries.BLOCKS).entries().forEach((id, block) -> {
            if (id.m_135827_().equals("rs1plus")) {
                BlockState state = block.m_49966_();
                // Creates a block entity for the block's default state at the origin and asks
                // whether its type accepts that state; id::toString names the failing block in the
                // message.
                assertTrue(((EntityBlock) block).m_142194_(BlockPos.m_122022_(0), state).getType().isValid(state), id::toString);
            }
        });
        // Adding the panels to RS's grid type did not drop RS's own grid block from it.
        assertTrue(RSBlockEntities.GRID.get().isValid(RSBlocks.GRID.get().m_49966_()));

        List<ItemStack> tab = GAME.creativeTab(RS.GENERAL_TAB);
        // The general tab lists the 98 mod items, with the card first and the storage monitor
        // panel last.
        assertEquals(98, tab.size());
        assertEquals(ModItems.CONFIGURATION_CARD.get(), tab.get(0).m_41720_());
        assertEquals(ModItems.STORAGE_MONITOR_PANEL.get(), tab.get(97).m_41720_());
        // The creative tab under the key "minecraft:tools" is empty.
        assertEquals(0, GAME.creativeTab(ResourceKey.m_135785_(Registries.f_279569_, new ResourceLocation("minecraft", "tools"))).size());
    }

    @Test
    void hidingPanelsKeepsOnlyTheCardInTheTab() {
        // With showPanelsInJei set to false, the card is the only entry left in the tab; finally
        // restores the config even if an assertion fails.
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
