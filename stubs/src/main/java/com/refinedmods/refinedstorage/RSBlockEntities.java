// Stand-in for Refined Storage's RSBlockEntities: each type valid for its RS block only.
package com.refinedmods.refinedstorage;

import com.refinedmods.refinedstorage.blockentity.*;
import com.refinedmods.refinedstorage.blockentity.craftingmonitor.CraftingMonitorBlockEntity;
import com.refinedmods.refinedstorage.blockentity.grid.GridBlockEntity;
import com.refinedmods.refinedstorage.blockentity.grid.portable.PortableGridBlockEntity;

import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.*;
import net.minecraftforge.registries.*;

public final class RSBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, RS.ID);

    public static final RegistryObject<BlockEntityType<GridBlockEntity>> GRID = type("grid", RSBlocks.GRID);
    public static final RegistryObject<BlockEntityType<GridBlockEntity>> CRAFTING_GRID = type("crafting_grid", RSBlocks.CRAFTING_GRID);
    public static final RegistryObject<BlockEntityType<GridBlockEntity>> PATTERN_GRID = type("pattern_grid", RSBlocks.PATTERN_GRID);
    public static final RegistryObject<BlockEntityType<GridBlockEntity>> FLUID_GRID = type("fluid_grid", RSBlocks.FLUID_GRID);
    public static final RegistryObject<BlockEntityType<CrafterManagerBlockEntity>> CRAFTER_MANAGER = type("crafter_manager", RSBlocks.CRAFTER_MANAGER);
    public static final RegistryObject<BlockEntityType<CraftingMonitorBlockEntity>> CRAFTING_MONITOR = type("crafting_monitor", RSBlocks.CRAFTING_MONITOR);
    public static final RegistryObject<BlockEntityType<StorageMonitorBlockEntity>> STORAGE_MONITOR = type("storage_monitor", RSBlocks.STORAGE_MONITOR);
    public static final RegistryObject<BlockEntityType<ControllerBlockEntity>> CONTROLLER = type("controller", RSBlocks.CONTROLLER);
    public static final RegistryObject<BlockEntityType<CableBlockEntity>> CABLE = type("cable", RSBlocks.CABLE);
    public static final RegistryObject<BlockEntityType<ExporterBlockEntity>> EXPORTER = type("exporter", RSBlocks.EXPORTER);
    public static final RegistryObject<BlockEntityType<PortableGridBlockEntity>> PORTABLE_GRID = type("portable_grid", RSBlocks.PORTABLE_GRID);

    private RSBlockEntities() {
    }

    private static <T extends BlockEntity> RegistryObject<BlockEntityType<T>> type(String name, Supplier<? extends Block> block) {
        // Each type accepts one block, whereas in Refined Storage the grid and controller types
        // accept every coloured variant of their block.
        return BLOCK_ENTITIES.register(name, () -> new BlockEntityType<>(Set.of(block.get())));
    }
}
