/*
 * Crafter manager block entity for the panel variant. It swaps in a CrafterManagerPanelNetworkNode
 * as its node. Capability requests go through PanelCapabilitySupport.filter with that node and the
 * superclass lookup, the same way the grid panels do.
 */
package com.ralredex.rs1plus.blockentity;

import com.ralredex.rs1plus.node.CrafterManagerPanelNetworkNode;
import com.ralredex.rs1plus.panel.PanelCapabilitySupport;
import com.refinedmods.refinedstorage.apiimpl.network.node.CrafterManagerNetworkNode;
import com.refinedmods.refinedstorage.blockentity.CrafterManagerBlockEntity;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public class CrafterManagerPanelBlockEntity extends CrafterManagerBlockEntity {
    public CrafterManagerPanelBlockEntity(final BlockPos pos, final BlockState state) {
        super(pos, state);
    }

    @Override
    @Nonnull
    public CrafterManagerNetworkNode createNode(final Level world, final BlockPos pos) {
        // Builds the panel node so that getCapability can cast getNode back to
        // CrafterManagerPanelNetworkNode.
        return new CrafterManagerPanelNetworkNode(world, pos);
    }

    @Override
    @Nonnull
    public <T> LazyOptional<T> getCapability(@Nonnull final Capability<T> cap, @Nullable final Direction side) {
        // The cast holds only while createNode returns this panel node; filter's result is
        // returned for each capability and side.
        return PanelCapabilitySupport.filter(
            (CrafterManagerPanelNetworkNode) this.getNode(),
            cap,
            side,
            super::getCapability
        );
    }
}
