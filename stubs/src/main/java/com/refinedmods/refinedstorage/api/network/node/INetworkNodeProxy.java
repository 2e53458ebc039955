// Stand-in for Refined Storage's INetworkNodeProxy: what the node proxy capability hands out.
package com.refinedmods.refinedstorage.api.network.node;

public interface INetworkNodeProxy<T extends INetworkNode> {
    T getNode();
}
