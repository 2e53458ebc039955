/*
 * Storage monitor block entity for the panel block. It swaps in a StorageMonitorPanelNetworkNode,
 * which the block's deposit and extract calls reach through getNode. Capability requests go
 * through PanelCapabilitySupport.filter with that node and the superclass lookup.
 */
package com.ralredex.rs1plus.blockentity;

import com.ralredex.rs1plus.node.StorageMonitorPanelNetworkNode;
import com.ralredex.rs1plus.panel.PanelCapabilitySupport;
import com.refinedmods.refinedstorage.apiimpl.network.node.StorageMonitorNetworkNode;
import com.refinedmods.refinedstorage.blockentity.StorageMonitorBlockEntity;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public class StorageMonitorPanelBlockEntity extends StorageMonitorBlockEntity {
    public StorageMonitorPanelBlockEntity(final BlockPos pos, final BlockState state) {
        super(pos, state);
    }

    @Override
    public StorageMonitorNetworkNode createNode(final Level world, final BlockPos pos) {
        // Builds the panel node so that getCapability can cast getNode back to
        // StorageMonitorPanelNetworkNode.
        return new StorageMonitorPanelNetworkNode(world, pos);
    }

    @Override
    @Nonnull
    public <T> LazyOptional<T> getCapability(@Nonnull final Capability<T> cap, @Nullable final Direction side) {
        // The cast depends on createNode returning this panel node; filter gets the node,
        // capability, side and superclass lookup, and its result is returned.
        return PanelCapabilitySupport.filter(
            (StorageMonitorPanelNetworkNode) this.getNode(),
            cap,
            side,
            super::getCapability
        );
    }
}
