// Stand-in for Refined Storage's API: node managers per level, the grid manager and the quantity formatter.
package com.refinedmods.refinedstorage.apiimpl;

import com.refinedmods.refinedstorage.api.network.node.INetworkNodeManager;
import com.refinedmods.refinedstorage.apiimpl.network.NetworkNodeManager;
import com.refinedmods.refinedstorage.apiimpl.network.grid.GridManager;
import com.refinedmods.refinedstorage.apiimpl.util.QuantityFormatter;

import java.util.*;

import net.minecraft.server.level.ServerLevel;

public class API {
    private static final API INSTANCE = new API();
    /**
     * Managers live only in this map, while Refined Storage keeps them in each level's saved data.
     */
    private final Map<ServerLevel, INetworkNodeManager> managers = new WeakHashMap<>();
    private final GridManager gridManager = new GridManager();
    private final QuantityFormatter quantityFormatter = new QuantityFormatter();

    public static API instance() {
        return INSTANCE;
    }

    public synchronized INetworkNodeManager getNetworkNodeManager(ServerLevel level) {
        return managers.computeIfAbsent(level, l -> new NetworkNodeManager());
    }

    public GridManager getGridManager() { return gridManager; }
    public QuantityFormatter getQuantityFormatter() { return quantityFormatter; }
}
