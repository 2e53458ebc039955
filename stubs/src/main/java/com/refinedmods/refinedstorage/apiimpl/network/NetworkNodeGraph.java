// Stand-in for Refined Storage's NetworkNodeGraph: walks from the controller to every node joined through the node proxy capability on facing faces.
package com.refinedmods.refinedstorage.apiimpl.network;

import com.refinedmods.refinedstorage.api.network.*;
import com.refinedmods.refinedstorage.api.network.node.*;
import com.refinedmods.refinedstorage.api.util.Action;
import com.refinedmods.refinedstorage.apiimpl.network.node.NetworkNode;
import com.refinedmods.refinedstorage.capability.NetworkNodeProxyCapability;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class NetworkNodeGraph implements INetworkNodeGraph {
    private final INetwork network;
    private Set<INetworkNode> nodes = new LinkedHashSet<>();

    public NetworkNodeGraph(INetwork network) {
        this.network = network;
    }

    /** Two neighbours join only when each exposes the proxy on the face toward the other. */
    @Override
    public void invalidate(Action action, Level level, BlockPos origin) {
        Set<INetworkNode> found = new LinkedHashSet<>();
        Set<BlockPos> visited = new HashSet<>(Set.of(origin));
        Deque<BlockPos> queue = new ArrayDeque<>(Set.of(origin));
        while (!queue.isEmpty()) {
            BlockPos pos = queue.poll();
            BlockEntity from = level.m_7702_(pos);
            for (Direction dir : Direction.values()) {
                BlockPos next = pos.relative(dir);
                BlockEntity to = level.m_7702_(next);
                if (to == null || visited.contains(next) || !exposes(from, dir) || !exposes(to, dir.m_122424_())) {
                    continue;
                }
                visited.add(next);
                INetworkNode node = to.getCapability(NetworkNodeProxyCapability.NETWORK_NODE_PROXY_CAPABILITY, dir.m_122424_())
                    .resolve().map(INetworkNodeProxy::getNode).orElse(null);
                if (node instanceof NetworkNode && found.add(node)) {
                    queue.add(next);
                }
            }
        }
        if (action == Action.PERFORM) {
            // Nodes only have their network set here, where Refined Storage calls each node's
            // connected and disconnected hooks.
            nodes.stream().filter(n -> !found.contains(n)).forEach(n -> ((NetworkNode) n).setNetwork(null));
            found.forEach(n -> ((NetworkNode) n).setNetwork(network));
            nodes = found;
        }
    }

    private static boolean exposes(BlockEntity be, Direction side) {
        return be != null && be.getCapability(NetworkNodeProxyCapability.NETWORK_NODE_PROXY_CAPABILITY, side).isPresent();
    }

    /** The controller is gone: every node leaves the network. */
    public void disconnectAll() {
        nodes.forEach(n -> ((NetworkNode) n).setNetwork(null));
        nodes = new LinkedHashSet<>();
    }
}
