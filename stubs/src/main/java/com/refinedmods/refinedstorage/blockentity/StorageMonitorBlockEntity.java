// Stand-in for Refined Storage's StorageMonitorBlockEntity: what its node monitors, for the renderer.
package com.refinedmods.refinedstorage.blockentity;

import com.refinedmods.refinedstorage.RSBlockEntities;
import com.refinedmods.refinedstorage.apiimpl.network.node.StorageMonitorNetworkNode;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fluids.FluidStack;

public class StorageMonitorBlockEntity extends NetworkNodeBlockEntity<StorageMonitorNetworkNode> {
    public StorageMonitorBlockEntity(BlockPos pos, BlockState state) {
        super(RSBlockEntities.STORAGE_MONITOR.get(), pos, state);
    }

    @Override
    public StorageMonitorNetworkNode createNode(Level level, BlockPos pos) {
        return new StorageMonitorNetworkNode(level, pos);
    }

    /**
     * These read the server node directly; Refined Storage keeps these values in fields synced to
     * the client.
     */
    public int getStackType() { return getNode().getType(); }
    public ItemStack getItemStack() { return getNode().getItemFilters().getStackInSlot(0); }
    public FluidStack getFluidStack() { return getNode().getFluidFilters().getFluid(0); }
    public int getAmount() { return getNode().getAmount(); }
}
