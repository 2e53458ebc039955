// Stand-in for Refined Storage's GridType.
package com.refinedmods.refinedstorage.api.network.grid;

public enum GridType {
    NORMAL, CRAFTING, PATTERN, FLUID
}
