// Stand-in for Refined Storage's NetworkUtils: a block entity's node and network, and actions that need permissions on it.
package com.refinedmods.refinedstorage.util;

import com.refinedmods.refinedstorage.api.network.INetwork;
import com.refinedmods.refinedstorage.api.network.node.*;
import com.refinedmods.refinedstorage.api.network.security.Permission;
import com.refinedmods.refinedstorage.capability.NetworkNodeProxyCapability;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static INetworkNode getNodeFromBlockEntity(BlockEntity blockEntity) {
        if (blockEntity == null) {
            return null;
        }
        return blockEntity.getCapability(NetworkNodeProxyCapability.NETWORK_NODE_PROXY_CAPABILITY, null)
            .resolve().map(INetworkNodeProxy::getNode).orElse(null);
    }

    public static INetwork getNetworkFromNode(INetworkNode node) {
        return node == null ? null : node.getNetwork();
    }

    public static InteractionResult attemptModify(Level level, BlockPos pos, Player player, Runnable action) {
        return attempt(level, pos, player, action, Permission.MODIFY);
    }

    /** Runs the action unless the block's network denies the player one of the permissions; either way the click is handled. */
    public static InteractionResult attempt(Level level, BlockPos pos, Player player, Runnable action, Permission... permissions) {
        // No side check comes first, so on a client level this stub still checks permissions and
        // runs the action, unlike Refined Storage, which returns SUCCESS straight away on the
        // client side.
        INetwork network = getNetworkFromNode(getNodeFromBlockEntity(level.m_7702_(pos)));
        if (network != null) {
            for (Permission permission : permissions) {
                if (!network.getSecurityManager().hasPermission(permission, player)) {
                    LevelUtils.sendNoPermissionMessage(player);
                    return InteractionResult.SUCCESS;
                }
            }
        }
        action.run();
        return InteractionResult.SUCCESS;
    }
}
