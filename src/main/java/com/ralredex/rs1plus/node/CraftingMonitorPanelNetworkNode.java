/*
 * Adds the PanelAttachedSide side rules to the stock crafting monitor node, and the constructor
 * passes the level and position to the parent unchanged.
 */
package com.ralredex.rs1plus.node;

import com.ralredex.rs1plus.panel.PanelAttachedSide;
import com.refinedmods.refinedstorage.apiimpl.network.node.CraftingMonitorNetworkNode;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

/**
 * Crafting monitor network node for a panel block.
 */
public class CraftingMonitorPanelNetworkNode extends CraftingMonitorNetworkNode implements PanelAttachedSide {

    public CraftingMonitorPanelNetworkNode(Level world, BlockPos pos) {
        super(world, pos);
    }
}
