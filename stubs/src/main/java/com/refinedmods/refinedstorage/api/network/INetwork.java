// Stand-in for Refined Storage's INetwork: a controller's network, its storage, energy and security.
package com.refinedmods.refinedstorage.api.network;

import com.refinedmods.refinedstorage.api.network.security.ISecurityManager;
import com.refinedmods.refinedstorage.api.util.Action;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.energy.IEnergyStorage;

public interface INetwork {
    INetworkNodeGraph getNodeGraph();

    Level getLevel();

    BlockPos getPosition();

    boolean canRun();

    ISecurityManager getSecurityManager();

    IEnergyStorage getEnergyStorage();

    IStorageTracker<ItemStack> getItemStorageTracker();

    /** Returns what did not fit, or the empty stack. */
    ItemStack insertItem(ItemStack stack, int size, Action action);

    /** Returns what was taken, or the empty stack. */
    ItemStack extractItem(ItemStack stack, int size, Action action);

    int getItemCount(ItemStack stack);

    int getFluidCount(Fluid fluid);
}
