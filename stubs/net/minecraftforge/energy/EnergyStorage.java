package net.minecraftforge.energy;

/** Stand-in for Forge's FE buffer. */
public class EnergyStorage {
    protected int energy, capacity, maxReceive;

    public int receiveEnergy(int maxReceive, boolean simulate) {
        // No constructor sets maxReceive here, so it stays 0 and this returns 0, unlike Forge's
        // constructors, which set it.
        int received = Math.min(capacity - energy, Math.min(this.maxReceive, maxReceive));
        if (!simulate) energy += received;
        return received;
    }

    public int getEnergyStored() { return energy; }
}
