/*
 * Gives a setter for the energy storage's maxReceive field, which is marked mutable so it can be
 * changed after construction.
 */
package com.cytevia.motorfix.mixin;

import net.minecraftforge.energy.EnergyStorage;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(EnergyStorage.class)
public interface EnergyStorageAccessor {
    @Accessor(value = "maxReceive", remap = false)
    @Mutable
    void setMaxReceive(int maxReceive);
}
