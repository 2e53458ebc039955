// Stand-in for Refined Storage's RSItems: a block item for each RS block, the wrench and two upgrades.
package com.refinedmods.refinedstorage;

import com.refinedmods.refinedstorage.item.*;
import com.refinedmods.refinedstorage.item.blockitem.ControllerBlockItem;

import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.*;

public final class RSItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, RS.ID);

    public static final RegistryObject<WrenchItem> WRENCH = ITEMS.register("wrench", WrenchItem::new);
    public static final RegistryObject<UpgradeItem> SPEED_UPGRADE = ITEMS.register("speed_upgrade", UpgradeItem::new);
    public static final RegistryObject<UpgradeItem> STACK_UPGRADE = ITEMS.register("stack_upgrade", UpgradeItem::new);
    public static final RegistryObject<ControllerBlockItem> CONTROLLER = ITEMS.register("controller", () -> new ControllerBlockItem(RSBlocks.CONTROLLER.get()));

    static {
        // Every other block gets a plain BlockItem; in Refined Storage several, such as the
        // portable grid, have their own item classes.
        RSBlocks.BLOCKS.getEntries().stream().filter(block -> block != RSBlocks.CONTROLLER)
            .forEach(block -> ITEMS.register(block.getId().getPath(), () -> new BlockItem((Block) block.get(), new Item.Properties())));
    }

    private RSItems() {
    }
}
