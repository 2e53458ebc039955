// Stand-in for Refined Storage's CraftingMonitorMenuProvider.
package com.refinedmods.refinedstorage.container.factory;

import com.refinedmods.refinedstorage.apiimpl.network.node.CraftingMonitorNetworkNode;
import com.refinedmods.refinedstorage.blockentity.craftingmonitor.CraftingMonitorBlockEntity;
import com.refinedmods.refinedstorage.container.CraftingMonitorContainerMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public class CraftingMonitorMenuProvider implements MenuProvider {
    private final MenuType<CraftingMonitorContainerMenu> type;
    private final CraftingMonitorNetworkNode craftingMonitor;

    public CraftingMonitorMenuProvider(MenuType<CraftingMonitorContainerMenu> type, CraftingMonitorNetworkNode craftingMonitor, CraftingMonitorBlockEntity blockEntity) {
        this.type = type;
        this.craftingMonitor = craftingMonitor;
    }

    @Override
    public Component getDisplayName() {
        return Component.m_237115_("gui.refinedstorage.crafting_monitor");
    }

    @Override
    public AbstractContainerMenu createMenu(int windowId, Inventory inventory, Player player) {
        return new CraftingMonitorContainerMenu(type, craftingMonitor, player, windowId);
    }
}
