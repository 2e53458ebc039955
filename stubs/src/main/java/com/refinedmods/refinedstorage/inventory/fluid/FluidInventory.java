// Stand-in for Refined Storage's FluidInventory: fluid filter slots.
package com.refinedmods.refinedstorage.inventory.fluid;

import java.util.Arrays;

import net.minecraftforge.fluids.FluidStack;

public class FluidInventory {
    private final FluidStack[] fluids;

    public FluidInventory(int size) {
        this.fluids = new FluidStack[size];
        Arrays.fill(fluids, FluidStack.EMPTY);
    }

    public int getSlots() { return fluids.length; }
    public FluidStack getFluid(int slot) { return fluids[slot]; }
    /**
     * Unlike Refined Storage's, this does no maximum-amount check and notifies no change listener.
     */
    public void setFluid(int slot, FluidStack stack) { fluids[slot] = stack; }
}
