// Stand-in for Refined Storage's UpgradeItem.
package com.refinedmods.refinedstorage.item;

import net.minecraft.world.item.Item;

public class UpgradeItem extends Item {
    public UpgradeItem() {
        super(new Item.Properties());
    }
}
