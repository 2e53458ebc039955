// Stand-in for Refined Storage's RSBlocks: the blocks the mod and the host use.
package com.refinedmods.refinedstorage;

import com.refinedmods.refinedstorage.api.network.grid.GridType;
import com.refinedmods.refinedstorage.block.*;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.*;

public final class RSBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, RS.ID);

    /**
     * Refined Storage holds the grids and controller as colour maps of coloured blocks; here each
     * is one block under its base name.
     */
    public static final RegistryObject<GridBlock> GRID = BLOCKS.register("grid", () -> new GridBlock(GridType.NORMAL));
    public static final RegistryObject<GridBlock> CRAFTING_GRID = BLOCKS.register("crafting_grid", () -> new GridBlock(GridType.CRAFTING));
    public static final RegistryObject<GridBlock> PATTERN_GRID = BLOCKS.register("pattern_grid", () -> new GridBlock(GridType.PATTERN));
    public static final RegistryObject<GridBlock> FLUID_GRID = BLOCKS.register("fluid_grid", () -> new GridBlock(GridType.FLUID));
    public static final RegistryObject<CrafterManagerBlock> CRAFTER_MANAGER = BLOCKS.register("crafter_manager", CrafterManagerBlock::new);
    public static final RegistryObject<CraftingMonitorBlock> CRAFTING_MONITOR = BLOCKS.register("crafting_monitor", CraftingMonitorBlock::new);
    public static final RegistryObject<StorageMonitorBlock> STORAGE_MONITOR = BLOCKS.register("storage_monitor", StorageMonitorBlock::new);
    public static final RegistryObject<ControllerBlock> CONTROLLER = BLOCKS.register("controller", ControllerBlock::new);
    public static final RegistryObject<CableBlock> CABLE = BLOCKS.register("cable", CableBlock::new);
    public static final RegistryObject<ExporterBlock> EXPORTER = BLOCKS.register("exporter", ExporterBlock::new);
    public static final RegistryObject<PortableGridBlock> PORTABLE_GRID = BLOCKS.register("portable_grid", PortableGridBlock::new);

    private RSBlocks() {
    }
}
