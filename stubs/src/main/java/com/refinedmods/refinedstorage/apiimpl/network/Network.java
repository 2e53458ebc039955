// Stand-in for Refined Storage's Network: a controller's node graph, item and fluid storage, energy and security.
package com.refinedmods.refinedstorage.apiimpl.network;

import com.refinedmods.refinedstorage.api.network.*;
import com.refinedmods.refinedstorage.api.util.Action;
import com.refinedmods.refinedstorage.apiimpl.network.node.RootNetworkNode;
import com.refinedmods.refinedstorage.blockentity.ControllerBlockEntity;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.energy.IEnergyStorage;

public class Network implements INetwork {
    private final ControllerBlockEntity controller;
    private final NetworkNodeGraph graph = new NetworkNodeGraph(this);
    private final SecurityManager securityManager = new SecurityManager();
    private final RootNetworkNode root = new RootNetworkNode(this);
    /**
     * Items are held as one stack per kind under a single 64,000 item limit, with no stack size
     * cap; Refined Storage stores items in the disks and storage blocks on the network.
     */
    private final List<ItemStack> items = new ArrayList<>();
    private final Map<Fluid, Integer> fluids = new HashMap<>();
    private final Map<String, IStorageTracker.Entry> changes = new HashMap<>();
    private final IStorageTracker<ItemStack> tracker = new IStorageTracker<>() {
        @Override
        public void changed(Player player, ItemStack stack) {
            changes.put(String.valueOf(stack.m_41720_()), new Entry(player.m_20148_(), System.currentTimeMillis()));
        }

        @Override
        public Entry get(ItemStack stack) {
            return changes.get(String.valueOf(stack.m_41720_()));
        }
    };
    private int itemCapacity = 64_000;

    public Network(ControllerBlockEntity controller) {
        this.controller = controller;
    }

    public RootNetworkNode getRoot() { return root; }
    @Override public NetworkNodeGraph getNodeGraph() { return graph; }
    @Override public SecurityManager getSecurityManager() { return securityManager; }
    @Override public Level getLevel() { return controller.m_58904_(); }
    @Override public BlockPos getPosition() { return controller.m_58899_(); }
    @Override public IEnergyStorage getEnergyStorage() { return controller.getEnergy(); }

    /** Runs with energy, and while its redstone mode allows (no block is powered here). */
    @Override
    public boolean canRun() {
        return controller.getEnergy().getEnergyStored() > 0 && controller.getRedstoneMode().isEnabled(false);
    }

    public void setItemCapacity(int capacity) {
        this.itemCapacity = capacity;
    }

    @Override
    public ItemStack insertItem(ItemStack stack, int size, Action action) {
        int stored = items.stream().mapToInt(ItemStack::m_41613_).sum();
        int fits = Math.max(0, Math.min(size, itemCapacity - stored));
        if (action == Action.PERFORM && fits > 0) {
            items.stream().filter(s -> ItemStack.m_150942_(s, stack)).findFirst()
                .ifPresentOrElse(s -> s.m_41764_(s.m_41613_() + fits), () -> items.add(stack.copyWithCount(fits)));
        }
        return fits == size ? ItemStack.f_41583_ : stack.copyWithCount(size - fits);
    }

    @Override
    public ItemStack extractItem(ItemStack stack, int size, Action action) {
        for (ItemStack stored : items) {
            if (ItemStack.m_150942_(stored, stack)) {
                int taken = Math.min(size, stored.m_41613_());
                ItemStack result = stored.copyWithCount(taken);
                if (action == Action.PERFORM) {
                    stored.m_41774_(taken);
                    items.removeIf(ItemStack::m_41619_);
                }
                return result;
            }
        }
        return ItemStack.f_41583_;
    }

    @Override
    public int getItemCount(ItemStack stack) {
        return items.stream().filter(s -> ItemStack.m_150942_(s, stack)).mapToInt(ItemStack::m_41613_).sum();
    }

    public void insertFluid(Fluid fluid, int amount) {
        fluids.merge(fluid, amount, Integer::sum);
    }

    @Override
    public int getFluidCount(Fluid fluid) {
        return fluids.getOrDefault(fluid, 0);
    }

    @Override
    public IStorageTracker<ItemStack> getItemStorageTracker() {
        return tracker;
    }
}
