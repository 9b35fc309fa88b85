package com.mrh0.createaddition.energy;

import net.minecraftforge.energy.EnergyStorage;

/** Stand-in for the add-on's InternalEnergyStorage. */
public class InternalEnergyStorage extends EnergyStorage {
    public void setCapacity(int capacity) { this.capacity = capacity; }

    public int internalConsumeEnergy(int consume) {
        int taken = Math.min(energy, consume);
        energy -= taken;
        return taken;
    }
}
