// Stand-in for Refined Storage's INetworkAwareGrid: a grid that knows its network.
package com.refinedmods.refinedstorage.api.network.grid;

import com.refinedmods.refinedstorage.api.network.INetwork;

public interface INetworkAwareGrid extends IGrid {
    INetwork getNetwork();
}
