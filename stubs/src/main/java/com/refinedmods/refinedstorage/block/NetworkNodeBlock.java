// Stand-in for Refined Storage's NetworkNodeBlock: a block with a node; placing or removing it rebuilds the neighbouring network.
package com.refinedmods.refinedstorage.block;

import com.refinedmods.refinedstorage.api.network.INetwork;
import com.refinedmods.refinedstorage.api.network.node.*;
import com.refinedmods.refinedstorage.api.util.Action;
import com.refinedmods.refinedstorage.apiimpl.API;
import com.refinedmods.refinedstorage.util.NetworkUtils;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public abstract class NetworkNodeBlock extends BaseBlock implements EntityBlock {
    public static final BooleanProperty CONNECTED = BooleanProperty.create("connected");

    public boolean hasConnectedState() {
        return false;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        if (hasConnectedState()) {
            builder.add(CONNECTED);
        }
    }

    @Override
    public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState) {
        if (!level.f_46443_) {
            // Each neighbouring network is rebuilt once, however many sides it touches.
            Set<INetwork> networks = new LinkedHashSet<>();
            for (Direction dir : Direction.values()) {
                INetwork network = NetworkUtils.getNetworkFromNode(NetworkUtils.getNodeFromBlockEntity(level.m_7702_(pos.relative(dir))));
                if (network != null) {
                    networks.add(network);
                }
            }
            networks.forEach(network -> network.getNodeGraph().invalidate(Action.PERFORM, network.getLevel(), network.getPosition()));
        }
    }

    /** The block changed: its node is dropped and its network rebuilt without it. */
    @Override
    public void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState) {
        // This stub acts on every state change, even a CONNECTED flip, and skips super; Refined
        // Storage acts only when the block changes.
        if (!level.f_46443_) {
            INetworkNodeManager manager = API.instance().getNetworkNodeManager((ServerLevel) level);
            INetworkNode node = manager.getNode(pos);
            manager.removeNode(pos);
            manager.markForSaving();
            if (node != null && node.getNetwork() != null) {
                node.getNetwork().getNodeGraph().invalidate(Action.PERFORM, node.getNetwork().getLevel(), node.getNetwork().getPosition());
            }
        }
    }
}
