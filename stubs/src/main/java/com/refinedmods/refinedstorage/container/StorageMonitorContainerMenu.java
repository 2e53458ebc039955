// Stand-in for Refined Storage's StorageMonitorContainerMenu.
package com.refinedmods.refinedstorage.container;

import com.refinedmods.refinedstorage.RSContainerMenus;
import com.refinedmods.refinedstorage.blockentity.StorageMonitorBlockEntity;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class StorageMonitorContainerMenu extends AbstractContainerMenu {
    public StorageMonitorContainerMenu(StorageMonitorBlockEntity storageMonitor, Player player, int windowId) {
        // No filter or inventory slots, unlike Refined Storage's menu.
        super(RSContainerMenus.STORAGE_MONITOR.get(), windowId);
    }
}
