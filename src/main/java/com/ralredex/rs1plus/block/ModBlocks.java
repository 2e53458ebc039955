package com.ralredex.rs1plus.block;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Container for every panel block registered by the mod.
 */
public class ModBlocks {
    /** Deferred registration list shared with every panel block registered below. */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "rs1plus");

    /** Default-color crafting-grid panel. */
    public static final RegistryObject<CraftingGridPanelBlock> CRAFTING_GRID_PANEL = BLOCKS.register("crafting_grid_panel",
        () -> new CraftingGridPanelBlock(null));
    /** Dyed variants of the crafting grid panel. */
    public static final Map<DyeColor, RegistryObject<CraftingGridPanelBlock>> CRAFTING_GRID_PANEL_COLORED =
        registerColored("crafting_grid_panel", CraftingGridPanelBlock::new);

    /** Default-color normal (item) grid panel. */
    public static final RegistryObject<GridPanelBlock> GRID_PANEL = BLOCKS.register("grid_panel",
        () -> new GridPanelBlock(null));
    /** Dyed variants of the item grid panel. */
    public static final Map<DyeColor, RegistryObject<GridPanelBlock>> GRID_PANEL_COLORED =
        registerColored("grid_panel", GridPanelBlock::new);

    /** Default-color fluid grid panel. */
    public static final RegistryObject<FluidGridPanelBlock> FLUID_GRID_PANEL = BLOCKS.register("fluid_grid_panel",
        () -> new FluidGridPanelBlock(null));
    /** Dyed variants of the fluid grid panel. */
    public static final Map<DyeColor, RegistryObject<FluidGridPanelBlock>> FLUID_GRID_PANEL_COLORED =
        registerColored("fluid_grid_panel", FluidGridPanelBlock::new);

    /** Default-color pattern grid panel. */
    public static final RegistryObject<PatternGridPanelBlock> PATTERN_GRID_PANEL = BLOCKS.register("pattern_grid_panel",
        () -> new PatternGridPanelBlock(null));
    /** Dyed variants of the pattern grid panel. */
    public static final Map<DyeColor, RegistryObject<PatternGridPanelBlock>> PATTERN_GRID_PANEL_COLORED =
        registerColored("pattern_grid_panel", PatternGridPanelBlock::new);

    /** Default-color crafter-manager panel. */
    public static final RegistryObject<CrafterManagerPanelBlock> CRAFTER_MANAGER_PANEL = BLOCKS.register("crafter_manager_panel",
        () -> new CrafterManagerPanelBlock(null));
    /** Dyed variants of the crafter-manager panel. */
    public static final Map<DyeColor, RegistryObject<CrafterManagerPanelBlock>> CRAFTER_MANAGER_PANEL_COLORED =
        registerColored("crafter_manager_panel", CrafterManagerPanelBlock::new);

    /** Default-color crafting monitor panel. */
    public static final RegistryObject<CraftingMonitorPanelBlock> CRAFTING_MONITOR_PANEL = BLOCKS.register("crafting_monitor_panel",
        () -> new CraftingMonitorPanelBlock(null));
    /** Dyed variants of the crafting monitor panel. */
    public static final Map<DyeColor, RegistryObject<CraftingMonitorPanelBlock>> CRAFTING_MONITOR_PANEL_COLORED =
        registerColored("crafting_monitor_panel", CraftingMonitorPanelBlock::new);

    /** Storage monitor panel; registered through the block's no-arg constructor, without a color. */
    public static final RegistryObject<StorageMonitorPanelBlock> STORAGE_MONITOR_PANEL = BLOCKS.register("storage_monitor_panel",
        StorageMonitorPanelBlock::new);

    // LIGHT_BLUE is skipped: the uncolored default panel stands in for it.
    private static <T extends Block> Map<DyeColor, RegistryObject<T>> registerColored(
        final String baseName,
        final Function<DyeColor, T> factory
    ) {
        // Runs during static initialization, so BLOCKS must stay declared above every field that
        // calls this; otherwise it is still null here.
        final Map<DyeColor, RegistryObject<T>> map = new EnumMap<>(DyeColor.class);

        // The EnumMap keeps DyeColor order and ends up with no LIGHT_BLUE key, so get(LIGHT_BLUE)
        // returns null and callers must route that color to the uncolored panel.
        for (final DyeColor color : DyeColor.values()) {
            if (color == DyeColor.LIGHT_BLUE) {
                continue;
            }

            // The registry name is the color's m_41065_() value, an underscore, then baseName,
            // which keeps it apart from the plain baseName used by the default panel.
            final String name = color.m_41065_() + "_" + baseName;
            // The lambda captures this loop's color; factory is only applied when the deferred
            // register supplies the block, not during this loop.
            map.put(color, BLOCKS.register(name, () -> factory.apply(color)));
        }

        return map;
    }

    /**
     * Holder of static registrations only; never instantiated.
     */
    private ModBlocks() {
    }
}
