// Stand-in for Refined Storage's RSContainerMenus.
package com.refinedmods.refinedstorage;

import com.refinedmods.refinedstorage.container.*;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.registries.*;

public final class RSContainerMenus {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, RS.ID);

    /**
     * Refined Storage makes these through IForgeMenuType factories that read the block position
     * from a buffer.
     */
    public static final RegistryObject<MenuType<GridContainerMenu>> GRID = MENUS.register("grid", MenuType::new);
    public static final RegistryObject<MenuType<CrafterManagerContainerMenu>> CRAFTER_MANAGER = MENUS.register("crafter_manager", MenuType::new);
    public static final RegistryObject<MenuType<CraftingMonitorContainerMenu>> CRAFTING_MONITOR = MENUS.register("crafting_monitor", MenuType::new);
    public static final RegistryObject<MenuType<StorageMonitorContainerMenu>> STORAGE_MONITOR = MENUS.register("storage_monitor", MenuType::new);

    private RSContainerMenus() {
    }
}
