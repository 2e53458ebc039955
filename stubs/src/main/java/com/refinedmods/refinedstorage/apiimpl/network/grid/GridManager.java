// Stand-in for Refined Storage's GridManager: opens a grid from its factory.
package com.refinedmods.refinedstorage.apiimpl.network.grid;

import com.refinedmods.refinedstorage.api.network.grid.IGrid;
import com.refinedmods.refinedstorage.apiimpl.network.grid.factory.GridBlockGridFactory;
import com.refinedmods.refinedstorage.container.GridContainerMenu;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public class GridManager {
    private final Map<ResourceLocation, GridBlockGridFactory> factories = Map.of(GridBlockGridFactory.ID, new GridBlockGridFactory());
    private int nextWindowId = 1;

    public void openGrid(ResourceLocation id, ServerPlayer player, BlockPos pos) {
        GridBlockGridFactory factory = factories.get(id);
        IGrid grid = factory == null ? null : factory.createFromBlock(player, pos);
        if (grid != null) {
            // Sets the menu directly and opens no client screen, unlike Refined Storage.
            player.containerMenu = new GridContainerMenu(grid, player, nextWindowId++);
        }
    }
}
