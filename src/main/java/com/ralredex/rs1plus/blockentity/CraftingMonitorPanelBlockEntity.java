/*
 * Crafting monitor block entity for the panel variant. It swaps in a
 * CraftingMonitorPanelNetworkNode as its node. Capability requests go through
 * PanelCapabilitySupport.filter with that node and the superclass lookup, matching the other panel
 * block entities.
 */
package com.ralredex.rs1plus.blockentity;

import com.ralredex.rs1plus.node.CraftingMonitorPanelNetworkNode;
import com.ralredex.rs1plus.panel.PanelCapabilitySupport;
import com.refinedmods.refinedstorage.apiimpl.network.node.CraftingMonitorNetworkNode;
import com.refinedmods.refinedstorage.blockentity.craftingmonitor.CraftingMonitorBlockEntity;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public class CraftingMonitorPanelBlockEntity extends CraftingMonitorBlockEntity {
    public CraftingMonitorPanelBlockEntity(final BlockPos pos, final BlockState state) {
        super(pos, state);
    }

    @Override
    @Nonnull
    public CraftingMonitorNetworkNode createNode(final Level world, final BlockPos pos) {
        // Builds the panel node so that getCapability can cast getNode back to
        // CraftingMonitorPanelNetworkNode.
        return new CraftingMonitorPanelNetworkNode(world, pos);
    }

    @Override
    @Nonnull
    public <T> LazyOptional<T> getCapability(@Nonnull final Capability<T> cap, @Nullable final Direction side) {
        // The cast depends on createNode returning this panel node; filter gets the node,
        // capability, side and superclass lookup, and its result is returned.
        return PanelCapabilitySupport.filter(
            (CraftingMonitorPanelNetworkNode) this.getNode(),
            cap,
            side,
            super::getCapability
        );
    }
}
