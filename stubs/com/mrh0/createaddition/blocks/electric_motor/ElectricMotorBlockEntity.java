package com.mrh0.createaddition.blocks.electric_motor;

import com.mrh0.createaddition.energy.InternalEnergyStorage;
import com.simibubi.create.content.kinetics.base.GeneratingKineticBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import com.simibubi.create.foundation.blockEntity.behaviour.scrollValue.ScrollValueBehaviour;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in for the add-on's electric motor. */
public class ElectricMotorBlockEntity extends GeneratingKineticBlockEntity {
    public final InternalEnergyStorage energy = new InternalEnergyStorage();
    public ScrollValueBehaviour generatedSpeed;
    protected float motorSpeed;
    private boolean active;

    public ElectricMotorBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    public void addBehaviours(List<BlockEntityBehaviour> behaviours) { generatedSpeed = new ScrollValueBehaviour(); }

    public float calculateAddedStressCapacity() { return lastCapacityProvided; }

    public static int getEnergyConsumptionRate(float rpm) { return (int) Math.abs(rpm); }

    public void updateGeneratedRotation() {
        speed = active ? generatedSpeed.getValue() : 0;
        calculateAddedStressCapacity();
    }

    /**
     * Unlike the add-on's motor, tick here only drains the rate for motorSpeed; it never starts,
     * stops or syncs the motor.
     */
    public void tick() { energy.internalConsumeEnergy(getEnergyConsumptionRate(motorSpeed)); }

    /**
     * Unlike the add-on, write and read are empty here, so no state is saved or restored.
     */
    public void write(CompoundTag compound, boolean clientPacket) {}

    public void read(CompoundTag compound, boolean clientPacket) {}

    public boolean addToGoggleTooltip(List<Component> tooltip, boolean isPlayerSneaking) { return false; }
}
