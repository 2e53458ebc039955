// Stand-in for Refined Storage's INetworkNodeGraph: the nodes joined to a controller.
package com.refinedmods.refinedstorage.api.network;

import com.refinedmods.refinedstorage.api.util.Action;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public interface INetworkNodeGraph {
    /** Finds again every node joined to the controller at origin. */
    void invalidate(Action action, Level level, BlockPos origin);
}
