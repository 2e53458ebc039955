/*
 * Grid block entity base for the item, fluid, crafting and pattern grid panels. Each subclass
 * gives a GridType, which is stored and used to build a PanelNetworkNode for the grid. Capability
 * requests go to PanelCapabilitySupport.filter with that node and the superclass lookup.
 */
package com.ralredex.rs1plus.blockentity;

import com.ralredex.rs1plus.panel.PanelCapabilitySupport;
import com.ralredex.rs1plus.panel.PanelNetworkNode;
import com.refinedmods.refinedstorage.api.network.grid.GridType;
import com.refinedmods.refinedstorage.apiimpl.network.node.GridNetworkNode;
import com.refinedmods.refinedstorage.blockentity.grid.GridBlockEntity;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public abstract class AbstractPanelBlockEntity extends GridBlockEntity {
    /**
     * Stored here as well as passed to super, because createNode needs the type to build the node.
     */
    private final GridType type;

    protected AbstractPanelBlockEntity(final GridType type, final BlockPos pos, final BlockState state) {
        super(type, pos, state);
        this.type = type;
    }

    @Override
    @Nonnull
    public GridNetworkNode createNode(final Level world, final BlockPos pos) {
        // Returns a PanelNetworkNode so that getCapability can cast the stored node back to that
        // type.
        return new PanelNetworkNode(world, pos, this.type);
    }

    @Override
    @Nonnull
    public <T> LazyOptional<T> getCapability(@Nonnull final Capability<T> cap, @Nullable final Direction side) {
        // The cast depends on createNode above; filter receives the node, the capability, the side
        // and the superclass lookup, and its result is returned.
        return PanelCapabilitySupport.filter(
            (PanelNetworkNode) this.getNode(),
            cap,
            side,
            super::getCapability
        );
    }
}
