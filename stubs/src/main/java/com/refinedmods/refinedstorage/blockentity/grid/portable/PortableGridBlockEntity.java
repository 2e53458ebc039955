// Stand-in for Refined Storage's PortableGridBlockEntity: its energy, written to its item when it is picked up.
package com.refinedmods.refinedstorage.blockentity.grid.portable;

import com.refinedmods.refinedstorage.RSBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.energy.EnergyStorage;

public class PortableGridBlockEntity extends BlockEntity {
    private final EnergyStorage energy = new EnergyStorage(3_200);

    public PortableGridBlockEntity(BlockPos pos, BlockState state) {
        super(RSBlockEntities.PORTABLE_GRID.get(), pos, state);
    }

    public EnergyStorage getEnergy() { return energy; }

    public void applyDataFromBlockEntityToItem(ItemStack stack) {
        // Only energy is written here; Refined Storage also stores the disk and grid settings.
        stack.m_41784_().m_128405_("Energy", energy.getEnergyStored());
    }
}
