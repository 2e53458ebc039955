/*
 * Registers the mod's items under the rs1plus namespace through one deferred register: a
 * configuration card, a block item for each panel block listed here, and one block item per color
 * for the panel types that have colored variants. Each static field registers its entry while the
 * class initializes, so the helpers below depend on ITEMS already being assigned. Nothing reaches
 * the game registry until register hands ITEMS to the event bus.
 */
package com.ralredex.rs1plus.item;

import com.ralredex.rs1plus.block.ModBlocks;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {

    /**
     * Must stay declared above every other field, because static initializers run top to bottom
     * and each later field calls ITEMS.register through it.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "rs1plus");

    /**
     * The supplier runs only when the deferred register fires, not at class load.
     */
    public static final RegistryObject<Item> CONFIGURATION_CARD = ITEMS.register(
            "configuration_card",
            () -> new ConfigurationCardItem(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> CRAFTING_GRID_PANEL = registerBlockItem(
            "crafting_grid_panel",
            ModBlocks.CRAFTING_GRID_PANEL);

    /**
     * Keyed by color, and empty if the block map passed in is empty.
     */
    public static final Map<DyeColor, RegistryObject<Item>> CRAFTING_GRID_PANEL_COLORED =
            registerColoredBlockItems("crafting_grid_panel", ModBlocks.CRAFTING_GRID_PANEL_COLORED);

    public static final RegistryObject<Item> GRID_PANEL = registerBlockItem(
            "grid_panel",
            ModBlocks.GRID_PANEL);

    public static final Map<DyeColor, RegistryObject<Item>> GRID_PANEL_COLORED =
            registerColoredBlockItems("grid_panel", ModBlocks.GRID_PANEL_COLORED);

    public static final RegistryObject<Item> FLUID_GRID_PANEL = registerBlockItem(
            "fluid_grid_panel",
            ModBlocks.FLUID_GRID_PANEL);

    public static final Map<DyeColor, RegistryObject<Item>> FLUID_GRID_PANEL_COLORED =
            registerColoredBlockItems("fluid_grid_panel", ModBlocks.FLUID_GRID_PANEL_COLORED);

    public static final RegistryObject<Item> PATTERN_GRID_PANEL = registerBlockItem(
            "pattern_grid_panel",
            ModBlocks.PATTERN_GRID_PANEL);

    public static final Map<DyeColor, RegistryObject<Item>> PATTERN_GRID_PANEL_COLORED =
            registerColoredBlockItems("pattern_grid_panel", ModBlocks.PATTERN_GRID_PANEL_COLORED);

    public static final RegistryObject<Item> CRAFTER_MANAGER_PANEL = registerBlockItem(
            "crafter_manager_panel",
            ModBlocks.CRAFTER_MANAGER_PANEL);

    public static final Map<DyeColor, RegistryObject<Item>> CRAFTER_MANAGER_PANEL_COLORED =
            registerColoredBlockItems("crafter_manager_panel", ModBlocks.CRAFTER_MANAGER_PANEL_COLORED);

    public static final RegistryObject<Item> CRAFTING_MONITOR_PANEL = registerBlockItem(
            "crafting_monitor_panel",
            ModBlocks.CRAFTING_MONITOR_PANEL);

    public static final Map<DyeColor, RegistryObject<Item>> CRAFTING_MONITOR_PANEL_COLORED =
            registerColoredBlockItems("crafting_monitor_panel", ModBlocks.CRAFTING_MONITOR_PANEL_COLORED);

    public static final RegistryObject<Item> STORAGE_MONITOR_PANEL = registerBlockItem(
            "storage_monitor_panel",
            ModBlocks.STORAGE_MONITOR_PANEL);

    private static RegistryObject<Item> registerBlockItem(String name, RegistryObject<? extends Block> block) {
        // block.get() sits inside the supplier, so the block is looked up only when items are
        // created rather than while this class initializes.
        return ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    // One block item per dye color, registered as "<color>_<suffix>".
    private static Map<DyeColor, RegistryObject<Item>> registerColoredBlockItems(
            String suffix, Map<DyeColor, ? extends RegistryObject<? extends Block>> coloredBlocks) {
        // EnumMap keeps the entries in DyeColor declaration order, whatever order the input map
        // iterates in.
        Map<DyeColor, RegistryObject<Item>> map = new EnumMap<>(DyeColor.class);
        for (var entry : coloredBlocks.entrySet()) {
            DyeColor color = entry.getKey();
            String name = color.m_41065_() + "_" + suffix;
            map.put(color, ITEMS.register(
                    name,
                    () -> new BlockItem(entry.getValue().get(), new Item.Properties())));
        }
        return map;
    }

    /**
     * Must be called with the event bus the entries are meant to register on; without this call
     * none of the fields above are ever registered.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
