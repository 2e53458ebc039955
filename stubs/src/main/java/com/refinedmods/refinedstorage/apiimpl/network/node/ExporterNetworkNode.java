// Stand-in for Refined Storage's ExporterNetworkNode: 4 upgrade slots (also its drops) and item and fluid filters it saves.
package com.refinedmods.refinedstorage.apiimpl.network.node;

import com.refinedmods.refinedstorage.inventory.fluid.FluidInventory;
import com.refinedmods.refinedstorage.item.UpgradeItem;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.items.*;

public class ExporterNetworkNode extends NetworkNode {
    /**
     * Any upgrade item fits here, while Refined Storage's exporter accepts only certain upgrade
     * types.
     */
    private final ItemStackHandler upgrades = new ItemStackHandler(4) {
        @Override
        public boolean isItemValid(int slot, ItemStack stack) {
            return stack.m_41720_() instanceof UpgradeItem;
        }
    };
    private final ItemStackHandler itemFilters = new ItemStackHandler(9);
    private final FluidInventory fluidFilters = new FluidInventory(9);

    public ExporterNetworkNode(Level level, BlockPos pos) {
        super(level, pos);
    }

    @Override
    public ResourceLocation getId() {
        return new ResourceLocation("refinedstorage", "exporter");
    }

    public ItemStackHandler getUpgrades() { return upgrades; }
    public ItemStackHandler getItemFilters() { return itemFilters; }
    public FluidInventory getFluidFilters() { return fluidFilters; }

    @Override
    public IItemHandler getDrops() {
        return upgrades;
    }

    /** Only the filled filter slots are written, so reading sets those and leaves the others. */
    @Override
    public CompoundTag writeConfiguration(CompoundTag tag) {
        super.writeConfiguration(tag);
        for (int i = 0; i < 9; i++) {
            if (!itemFilters.getStackInSlot(i).m_41619_()) {
                tag.m_128365_("ItemFilter" + i, itemFilters.getStackInSlot(i).m_41739_(new CompoundTag()));
            }
            if (!fluidFilters.getFluid(i).isEmpty()) {
                tag.m_128359_("FluidFilter" + i, fluidFilters.getFluid(i).getFluid().getName());
            }
        }
        return tag;
    }

    @Override
    public void readConfiguration(CompoundTag tag) {
        super.readConfiguration(tag);
        for (int i = 0; i < 9; i++) {
            if (tag.m_128441_("ItemFilter" + i)) {
                itemFilters.setStackInSlot(i, ItemStack.m_41712_(tag.m_128469_("ItemFilter" + i)));
            }
            if (tag.m_128441_("FluidFilter" + i)) {
                // Only the fluid's name is saved, so a fluid filter reads back as 1000 mB with no
                // tag; Refined Storage saves the whole fluid stack.
                fluidFilters.setFluid(i, new FluidStack(Fluids.byName(tag.m_128461_("FluidFilter" + i)), 1000));
            }
        }
    }
}
