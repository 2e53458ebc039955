// Stand-in for Refined Storage's INetworkNode.
package com.refinedmods.refinedstorage.api.network.node;

import com.refinedmods.refinedstorage.api.network.INetwork;

public interface INetworkNode {
    /** The network the node is joined to, or null. */
    INetwork getNetwork();
}
