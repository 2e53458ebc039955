// Stand-in for Forge's IEnergyStorage.
package net.minecraftforge.energy;

/**
 * Lacks Forge's getMaxEnergyStored, canReceive and canExtract.
 */
public interface IEnergyStorage {
    int receiveEnergy(int maxReceive, boolean simulate);

    int extractEnergy(int maxExtract, boolean simulate);

    int getEnergyStored();
}
