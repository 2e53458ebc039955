// Stand-in for Refined Storage's RootNetworkNode: the controller's node, which is its network's root and not a NetworkNode.
package com.refinedmods.refinedstorage.apiimpl.network.node;

import com.refinedmods.refinedstorage.api.network.INetwork;
import com.refinedmods.refinedstorage.api.network.node.INetworkNode;

public class RootNetworkNode implements INetworkNode {
    private final INetwork network;

    public RootNetworkNode(INetwork network) {
        this.network = network;
    }

    @Override
    public INetwork getNetwork() {
        return network;
    }
}
