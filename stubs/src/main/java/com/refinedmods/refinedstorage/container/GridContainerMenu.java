// Stand-in for Refined Storage's GridContainerMenu: the menu of an open grid.
package com.refinedmods.refinedstorage.container;

import com.refinedmods.refinedstorage.RSContainerMenus;
import com.refinedmods.refinedstorage.api.network.grid.IGrid;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class GridContainerMenu extends AbstractContainerMenu {
    private final IGrid grid;

    public GridContainerMenu(IGrid grid, Player player, int windowId) {
        super(RSContainerMenus.GRID.get(), windowId);
        this.grid = grid;
    }

    public IGrid getGrid() {
        return grid;
    }

    @Override
    public void m_6877_(Player player) {
        // Refined Storage also tells the grid it was closed here.
        super.m_6877_(player);
    }
}
