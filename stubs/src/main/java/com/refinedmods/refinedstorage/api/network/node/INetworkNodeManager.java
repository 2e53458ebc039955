// Stand-in for Refined Storage's INetworkNodeManager: a level's nodes by position.
package com.refinedmods.refinedstorage.api.network.node;

import net.minecraft.core.BlockPos;

public interface INetworkNodeManager {
    INetworkNode getNode(BlockPos pos);

    void setNode(BlockPos pos, INetworkNode node);

    void removeNode(BlockPos pos);

    void markForSaving();
}
