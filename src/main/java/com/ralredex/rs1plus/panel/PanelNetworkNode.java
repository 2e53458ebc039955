/*
 * Grid node for panel blocks that mixes in PanelAttachedSide. The constructor passes the level,
 * position and grid type to the parent grid node unchanged.
 */
package com.ralredex.rs1plus.panel;

import com.refinedmods.refinedstorage.api.network.grid.GridType;
import com.refinedmods.refinedstorage.apiimpl.network.node.GridNetworkNode;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

/**
 * Grid network node for a panel block.
 */
public class PanelNetworkNode extends GridNetworkNode implements PanelAttachedSide {

    public PanelNetworkNode(Level world, BlockPos pos, GridType type) {
        super(world, pos, type);
    }
}
