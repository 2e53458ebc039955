/*
 * Adds the PanelAttachedSide side rules to the stock crafter manager node, and the constructor
 * passes the level and position to the parent unchanged.
 */
package com.ralredex.rs1plus.node;

import com.ralredex.rs1plus.panel.PanelAttachedSide;
import com.refinedmods.refinedstorage.apiimpl.network.node.CrafterManagerNetworkNode;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

/**
 * Crafter manager network node for a panel block.
 */
public class CrafterManagerPanelNetworkNode extends CrafterManagerNetworkNode implements PanelAttachedSide {

    public CrafterManagerPanelNetworkNode(Level world, BlockPos pos) {
        super(world, pos);
    }
}
