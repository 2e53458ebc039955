// Stand-in for Refined Storage's CraftingMonitorContainerMenu.
package com.refinedmods.refinedstorage.container;

import com.refinedmods.refinedstorage.apiimpl.network.node.CraftingMonitorNetworkNode;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.*;

public class CraftingMonitorContainerMenu extends AbstractContainerMenu {
    /**
     * Ignores craftingMonitor and player, unlike Refined Storage's menu, which keeps the monitor.
     */
    public CraftingMonitorContainerMenu(MenuType<CraftingMonitorContainerMenu> type, CraftingMonitorNetworkNode craftingMonitor, Player player, int windowId) {
        super(type, windowId);
    }
}
