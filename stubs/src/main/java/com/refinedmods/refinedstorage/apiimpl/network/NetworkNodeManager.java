// Stand-in for Refined Storage's NetworkNodeManager: a level's nodes by position, and whether they need saving.
package com.refinedmods.refinedstorage.apiimpl.network;

import com.refinedmods.refinedstorage.api.network.node.*;

import java.util.*;

import net.minecraft.core.BlockPos;

public class NetworkNodeManager implements INetworkNodeManager {
    private final Map<BlockPos, INetworkNode> nodes = new HashMap<>();

    @Override public INetworkNode getNode(BlockPos pos) { return nodes.get(pos); }
    @Override public void setNode(BlockPos pos, INetworkNode node) { nodes.put(pos, node); }
    @Override public void removeNode(BlockPos pos) { nodes.remove(pos); }

    /** The host never saves a world, so there is nothing to mark. */
    @Override
    public void markForSaving() {
    }
}
