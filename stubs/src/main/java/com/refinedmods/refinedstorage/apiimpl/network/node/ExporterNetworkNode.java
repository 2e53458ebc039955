// Stand-in for Refined Storage's ExporterNetworkNode: 4 upgrade slots (also its drops) and item and fluid filters it saves.
package com.refinedmods.refinedstorage.apiimpl.network.node;

import com.refinedmods.refinedstorage.inventory.fluid.FluidInventory;
import com.refinedmods.refinedstorage.item.UpgradeItem;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.*;

public class ExporterNetworkNode extends NetworkNode {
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

    @Override
    public CompoundTag writeConfiguration(CompoundTag tag) {
        super.writeConfiguration(tag);
        tag.m_128365_("ItemFilters", itemFilters.serializeNBT());
        return tag;
    }

    @Override
    public void readConfiguration(CompoundTag tag) {
        super.readConfiguration(tag);
        if (tag.m_128441_("ItemFilters")) {
            itemFilters.deserializeNBT(tag.m_128469_("ItemFilters"));
        }
    }
}
