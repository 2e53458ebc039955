// Stand-in for Refined Storage's NetworkNodeBlockEntity: reaches its node through the level's node manager, making it with createNode on first use, and exposes it as the node proxy on every side.
package com.refinedmods.refinedstorage.blockentity;

import com.refinedmods.refinedstorage.api.network.node.*;
import com.refinedmods.refinedstorage.apiimpl.API;
import com.refinedmods.refinedstorage.apiimpl.network.node.NetworkNode;
import com.refinedmods.refinedstorage.capability.NetworkNodeProxyCapability;

import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public abstract class NetworkNodeBlockEntity<N extends NetworkNode> extends BlockEntity implements INetworkNodeProxy<N> {
    protected NetworkNodeBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public abstract N createNode(Level level, BlockPos pos);

    @Override
    @SuppressWarnings("unchecked")
    public N getNode() {
        // On a client level this cast fails; Refined Storage gives client code a separate node it
        // creates itself.
        INetworkNodeManager manager = API.instance().getNetworkNodeManager((ServerLevel) level);
        INetworkNode node = manager.getNode(m_58899_());
        if (node == null) {
            node = createNode(level, m_58899_());
            manager.setNode(m_58899_(), node);
            manager.markForSaving();
        }
        return (N) node;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (cap == NetworkNodeProxyCapability.NETWORK_NODE_PROXY_CAPABILITY) {
            return LazyOptional.of(() -> this).cast();
        }
        return super.getCapability(cap, side);
    }
}
