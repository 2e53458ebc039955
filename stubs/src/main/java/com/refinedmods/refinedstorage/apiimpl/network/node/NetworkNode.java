// Stand-in for Refined Storage's NetworkNode: a device's node at a position, its network, facing and configuration.
package com.refinedmods.refinedstorage.apiimpl.network.node;

import com.refinedmods.refinedstorage.api.network.INetwork;
import com.refinedmods.refinedstorage.api.network.node.INetworkNode;
import com.refinedmods.refinedstorage.apiimpl.API;
import com.refinedmods.refinedstorage.block.*;
import com.refinedmods.refinedstorage.blockentity.config.RedstoneMode;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.IItemHandler;

public abstract class NetworkNode implements INetworkNode {
    protected final Level level;
    protected final BlockPos pos;
    private INetwork network;
    private RedstoneMode redstoneMode = RedstoneMode.IGNORE;

    protected NetworkNode(Level level, BlockPos pos) {
        this.level = level;
        this.pos = pos;
    }

    public abstract ResourceLocation getId();

    @Override
    public INetwork getNetwork() {
        return network;
    }

    /** Joins or leaves a network; a block with a connected state shows it. */
    public void setNetwork(INetwork network) {
        this.network = network;
        BlockState state = level.m_8055_(pos);
        if (state.m_61138_(NetworkNodeBlock.CONNECTED)) {
            level.m_7731_(pos, state.m_61124_(NetworkNodeBlock.CONNECTED, network != null), 3);
        }
    }

    /** The facing stored in the block state; NORTH for a block without one. */
    public Direction getDirection() {
        BlockState state = level.m_8055_(pos);
        if (state.m_60734_() instanceof BaseBlock block && block.getDirection() != BlockDirection.NONE
            && state.m_61138_(block.getDirection().getProperty())) {
            return state.m_61143_(block.getDirection().getProperty());
        }
        return Direction.NORTH;
    }

    public RedstoneMode getRedstoneMode() { return redstoneMode; }
    public void setRedstoneMode(RedstoneMode mode) { this.redstoneMode = mode; }

    /** What the device holds that is dropped when it is broken; null when nothing. */
    public IItemHandler getDrops() {
        return null;
    }

    public CompoundTag writeConfiguration(CompoundTag tag) {
        tag.m_128359_("RedstoneMode", redstoneMode.name());
        return tag;
    }

    public void readConfiguration(CompoundTag tag) {
        if (tag.m_128441_("RedstoneMode")) {
            redstoneMode = RedstoneMode.valueOf(tag.m_128461_("RedstoneMode"));
        }
    }

    public void markDirty() {
        if (!level.f_46443_) {
            API.instance().getNetworkNodeManager((ServerLevel) level).markForSaving();
        }
    }
}
