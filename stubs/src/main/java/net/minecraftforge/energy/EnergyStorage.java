// Stand-in for Forge's EnergyStorage: energy up to a capacity.
package net.minecraftforge.energy;

public class EnergyStorage implements IEnergyStorage {
    protected int energy;
    private final int capacity;

    public EnergyStorage(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public int receiveEnergy(int maxReceive, boolean simulate) {
        int received = Math.min(capacity - getEnergyStored(), maxReceive);
        if (!simulate) {
            setEnergy(getEnergyStored() + received);
        }
        return received;
    }

    @Override
    public int extractEnergy(int maxExtract, boolean simulate) {
        int extracted = Math.min(getEnergyStored(), maxExtract);
        if (!simulate) {
            setEnergy(getEnergyStored() - extracted);
        }
        return extracted;
    }

    @Override
    public int getEnergyStored() {
        return energy;
    }

    /**
     * Not in Forge's EnergyStorage, whose receive and extract change the energy field directly.
     */
    protected void setEnergy(int energy) {
        this.energy = energy;
    }
}
