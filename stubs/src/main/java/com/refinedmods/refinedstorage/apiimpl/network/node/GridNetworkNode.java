// Stand-in for Refined Storage's GridNetworkNode: a grid of one type (a crafting grid has a 3x3 matrix) and the view settings it saves.
package com.refinedmods.refinedstorage.apiimpl.network.node;

import com.refinedmods.refinedstorage.api.network.grid.*;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.*;

public class GridNetworkNode extends NetworkNode implements INetworkAwareGrid {
    private final GridType type;
    private final CraftingContainer matrix;
    private int sortingType;

    public GridNetworkNode(Level level, BlockPos pos, GridType type) {
        super(level, pos);
        this.type = type;
        this.matrix = type == GridType.CRAFTING ? new TransientCraftingContainer(3, 3) : null;
    }

    @Override
    public ResourceLocation getId() {
        return new ResourceLocation("refinedstorage", type == GridType.NORMAL ? "grid" : type.name().toLowerCase(Locale.ROOT) + "_grid");
    }

    @Override public GridType getGridType() { return type; }
    @Override public CraftingContainer getCraftingMatrix() { return matrix; }

    /** A crafting grid drops its matrix, whose slots the handler reads and writes in place. */
    @Override
    public IItemHandler getDrops() {
        return matrix == null ? null : new ItemStackHandler(new AbstractList<>() {
            @Override public ItemStack get(int slot) { return matrix.m_8020_(slot); }
            @Override public int size() { return matrix.m_6643_(); }

            @Override
            public ItemStack set(int slot, ItemStack stack) {
                ItemStack old = get(slot);
                matrix.m_6836_(slot, stack);
                return old;
            }
        });
    }

    @Override
    public void onCraftingMatrixChanged() {
        // Only marks the node for saving; Refined Storage also works out the recipe result here.
        markDirty();
    }

    @Override
    public CompoundTag writeConfiguration(CompoundTag tag) {
        super.writeConfiguration(tag);
        // Only the sorting type is saved; Refined Storage's grid also saves its other view
        // settings.
        tag.m_128405_("SortingType", sortingType);
        return tag;
    }

    @Override
    public void readConfiguration(CompoundTag tag) {
        super.readConfiguration(tag);
        sortingType = tag.m_128451_("SortingType");
    }
}
