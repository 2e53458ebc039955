// Stand-in for Refined Storage's ControllerBlockEntity: stored energy, a redstone mode and the network whose root node it exposes.
package com.refinedmods.refinedstorage.blockentity;

import com.refinedmods.refinedstorage.RSBlockEntities;
import com.refinedmods.refinedstorage.api.network.node.INetworkNodeProxy;
import com.refinedmods.refinedstorage.apiimpl.network.Network;
import com.refinedmods.refinedstorage.apiimpl.network.node.RootNetworkNode;
import com.refinedmods.refinedstorage.blockentity.config.*;
import com.refinedmods.refinedstorage.capability.NetworkNodeProxyCapability;

import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.EnergyStorage;

public class ControllerBlockEntity extends BlockEntity implements IRedstoneConfigurable {
    /**
     * Fixed here, while Refined Storage reads the controller's capacity from its server config.
     */
    public static final int CAPACITY = 32_000;

    private final EnergyStorage energy = new EnergyStorage(CAPACITY);
    private final Network network = new Network(this);
    private RedstoneMode redstoneMode = RedstoneMode.IGNORE;

    public ControllerBlockEntity(BlockPos pos, BlockState state) {
        super(RSBlockEntities.CONTROLLER.get(), pos, state);
    }

    public Network getNetwork() { return network; }
    public EnergyStorage getEnergy() { return energy; }
    @Override public RedstoneMode getRedstoneMode() { return redstoneMode; }
    @Override public void setRedstoneMode(RedstoneMode mode) { this.redstoneMode = mode; }

    @Override
    public void setRemoved() {
        // Unlike Refined Storage's controller, this stub never calls super.setRemoved(), so the
        // block entity is not flagged removed.
        network.getNodeGraph().disconnectAll();
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (cap == NetworkNodeProxyCapability.NETWORK_NODE_PROXY_CAPABILITY) {
            INetworkNodeProxy<RootNetworkNode> proxy = network::getRoot;
            return LazyOptional.of(() -> proxy).cast();
        }
        if (cap == ForgeCapabilities.ENERGY) {
            return LazyOptional.of(() -> energy).cast();
        }
        return super.getCapability(cap, side);
    }
}
