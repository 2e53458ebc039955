package com.ralredex.rs1plus.panel;

import com.refinedmods.refinedstorage.capability.NetworkNodeProxyCapability;

import java.util.function.BiFunction;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

/**
 * Capability filtering for panel nodes: the network-node proxy capability is only exposed on the
 * panel's attached side (or for a null side); every other capability is passed to the super call.
 */
public final class PanelCapabilitySupport {

    private PanelCapabilitySupport() {
    }

    /**
     * Both paths defer to superCall. The only filtering is the empty result below, so a null side
     * still receives the node proxy.
     */
    public static <T> LazyOptional<T> filter(
        PanelAttachedSide node,
        @Nonnull Capability<T> cap,
        @Nullable Direction side,
        BiFunction<Capability<T>, Direction, LazyOptional<T>> superCall
    ) {
        if (cap == NetworkNodeProxyCapability.NETWORK_NODE_PROXY_CAPABILITY) {
            // Other faces get no node proxy, so the node is reachable only through its attached
            // side.
            if (side != null && side != node.getAttachedSide()) {
                return LazyOptional.empty();
            }
            return superCall.apply(cap, side);
        }
        return superCall.apply(cap, side);
    }
}
