// Stand-in for Refined Storage's ControllerBlockItem: a controller item carries its energy in its tag, through Forge's ENERGY capability.
package com.refinedmods.refinedstorage.item.blockitem;

import com.refinedmods.refinedstorage.blockentity.ControllerBlockEntity;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.EnergyStorage;

public class ControllerBlockItem extends BlockItem {
    public ControllerBlockItem(Block block) {
        super(block, new Properties());
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        // Capacity is fixed here, whereas Refined Storage takes it from its server config.
        EnergyStorage energy = new EnergyStorage(ControllerBlockEntity.CAPACITY) {
            @Override
            public int getEnergyStored() {
                return stack.m_41782_() ? stack.m_41783_().m_128451_("Energy") : 0;
            }

            @Override
            protected void setEnergy(int energy) {
                stack.m_41784_().m_128405_("Energy", energy);
            }
        };
        return new ICapabilityProvider() {
            @Override
            public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
                return cap == ForgeCapabilities.ENERGY ? LazyOptional.of(() -> energy).cast() : LazyOptional.empty();
            }
        };
    }
}
