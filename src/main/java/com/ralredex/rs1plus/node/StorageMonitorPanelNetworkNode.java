/*
 * Adds the PanelAttachedSide side rules to the stock storage monitor node, and the constructor
 * passes the level and position to the parent unchanged.
 */
package com.ralredex.rs1plus.node;

import com.ralredex.rs1plus.panel.PanelAttachedSide;
import com.refinedmods.refinedstorage.apiimpl.network.node.StorageMonitorNetworkNode;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

/**
 * Storage monitor network node for a panel block.
 */
public class StorageMonitorPanelNetworkNode extends StorageMonitorNetworkNode implements PanelAttachedSide {

    public StorageMonitorPanelNetworkNode(Level world, BlockPos pos) {
        super(world, pos);
    }
}
