// Stand-in for Refined Storage's IGrid.
package com.refinedmods.refinedstorage.api.network.grid;

import net.minecraft.world.inventory.CraftingContainer;

public interface IGrid {
    GridType getGridType();

    /** The 3x3 matrix of a crafting grid; null for other grids. */
    CraftingContainer getCraftingMatrix();

    void onCraftingMatrixChanged();
}
