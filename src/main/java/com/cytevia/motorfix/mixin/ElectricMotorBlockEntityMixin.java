/*
 * Changes the electric motor block entity to use fixed config values for its speed, stress
 * capacity, energy buffer and input rate. Its FE draw follows how much of the network's capacity
 * is in use. Each tick, the injected handler computes the draw, stores it in a unique field, and
 * turns the motor on or off from its stored energy and the block's POWERED state. It sends data to
 * clients when the draw changes. The write and read methods carry that field so the goggle tooltip
 * can show the live figure.
 */
package com.cytevia.motorfix.mixin;

import com.cytevia.motorfix.Config;
import com.mrh0.createaddition.blocks.electric_motor.ElectricMotorBlock;
import com.mrh0.createaddition.blocks.electric_motor.ElectricMotorBlockEntity;
import com.mrh0.createaddition.energy.InternalEnergyStorage;
import com.simibubi.create.content.kinetics.base.GeneratingKineticBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import com.simibubi.create.foundation.blockEntity.behaviour.scrollValue.ScrollValueBehaviour;
import com.simibubi.create.foundation.utility.CreateLang;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ElectricMotorBlockEntity.class)
public abstract class ElectricMotorBlockEntityMixin extends GeneratingKineticBlockEntity {

    /**
     * These fields come from the target class and are read or written in place, so changes to them
     * affect the real motor state.
     */
    @Shadow(remap = false) @Final protected InternalEnergyStorage energy;
    @Shadow(remap = false) protected ScrollValueBehaviour generatedSpeed;
    @Shadow(remap = false) protected float motorSpeed;
    @Shadow(remap = false) private boolean active;

    /**
     * Holds the draw from the last tick in FE per tick; it is shared by the tick, NBT and tooltip
     * code and starts at 0.
     */
    @Unique private int motorfix$currentConsumption = 0;

    private ElectricMotorBlockEntityMixin(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    /**
     * Draw scales with how much of the network capacity is used. With default 4096 FE, stress 1024
     * of 2048 gives ceil(4096 × 0.5) = 2048 FE/t. Inactive motors and networks without capacity
     * draw 0. An unloaded network still draws 1 unless the rate is 0, and stress above capacity is
     * capped at the full rate.
     */
    @Unique
    private int motorfix$getScaledConsumption() {
        if (!this.active) return 0;

        // Stress and capacity are the kinetic network totals held by the superclass.
        float networkStress = this.stress;
        float totalCapacity = this.capacity;

        if (totalCapacity <= 0) return 0;
        if (networkStress <= 0) return Math.min(1, Config.MOTOR_FE_CONSUMPTION.get());

        float ratio = Math.min(networkStress / totalCapacity, 1.0f);
        return (int) Math.ceil(Config.MOTOR_FE_CONSUMPTION.get() * ratio);
    }

    @Inject(method = "calculateAddedStressCapacity", at = @At("HEAD"), cancellable = true, remap = false)
    private void motorfix$overrideStressCapacity(CallbackInfoReturnable<Float> cir) {
        int rpm = Config.MOTOR_RPM.get();
        // Capacity is given per RPM, so the total stays at the configured budget; with the
        // defaults, 2048 / 32 = 64 per RPM, which is 2048 at 32 RPM.
        float cap = (float) Config.MOTOR_MAX_STRESS.get() / Math.max(rpm, 1);
        this.lastCapacityProvided = cap;
        cir.setReturnValue(cap);
    }

    /**
     * This static rate only feeds the display, showing the full configured draw at any non-zero
     * speed; the real per-tick draw is the scaled one.
     */
    @Inject(method = "getEnergyConsumptionRate", at = @At("HEAD"), cancellable = true, remap = false)
    private static void motorfix$overrideConsumptionDisplay(float rpm, CallbackInfoReturnable<Integer> cir) {
        if (Math.abs(rpm) <= 0) {
            cir.setReturnValue(0);
            return;
        }
        cir.setReturnValue(Config.MOTOR_FE_CONSUMPTION.get());
    }

    /**
     * Runs just before the original tick calls getEnergyConsumptionRate, then cancels, so the
     * original code after that call never runs.
     */
    @Inject(method = "tick", at = @At(value = "INVOKE",
            target = "Lcom/mrh0/createaddition/blocks/electric_motor/ElectricMotorBlockEntity;getEnergyConsumptionRate(F)I"),
            cancellable = true, remap = false)
    private void motorfix$scaledConsumptionTick(CallbackInfo ci) {
        int con = motorfix$getScaledConsumption();
        int prevCon = this.motorfix$currentConsumption;
        this.motorfix$currentConsumption = con;

        // An idle motor restarts only with more than twice the full rate buffered and no redstone
        // power; with the defaults that means over 8192 FE, and the long math keeps large configs
        // from overflowing.
        if (!this.active) {
            int maxCon = Config.MOTOR_FE_CONSUMPTION.get();
            if (this.energy.getEnergyStored() > maxCon * 2L
                    && !this.m_58900_().m_61143_(ElectricMotorBlock.POWERED)) {
                this.active = true;
                this.updateGeneratedRotation();
            }
        } else {
            // The motor shuts off if the buffer could not supply the whole draw or the block gets
            // powered, and updateGeneratedRotation then spreads the change to the network.
            int ext = this.energy.internalConsumeEnergy(con);
            if (ext < con || this.m_58900_().m_61143_(ElectricMotorBlock.POWERED)) {
                this.active = false;
                this.updateGeneratedRotation();
            }
        }

        // Data is synced only when the draw changes, which limits packets while keeping the client
        // tooltip current.
        if (prevCon != con) {
            this.sendData();
        }
        ci.cancel();
    }

    @Inject(method = "write", at = @At("TAIL"), remap = false)
    private void motorfix$writeConsumption(CompoundTag compound, boolean clientPacket, CallbackInfo ci) {
        compound.m_128405_("motorfix$consumption", this.motorfix$currentConsumption);
    }

    @Inject(method = "read", at = @At("TAIL"), remap = false)
    private void motorfix$readConsumption(CompoundTag compound, boolean clientPacket, CallbackInfo ci) {
        this.motorfix$currentConsumption = compound.m_128451_("motorfix$consumption");
    }

    @Inject(method = "addToGoggleTooltip", at = @At("HEAD"), cancellable = true, remap = false)
    private void motorfix$overrideGoggleTooltip(List<Component> tooltip, boolean isPlayerSneaking,
                                                CallbackInfoReturnable<Boolean> cir) {
        // Keeps the superclass kinetic lines, adds the live draw, and returns true so the tooltip
        // is shown in place of the original method's output.
        super.addToGoggleTooltip(tooltip, isPlayerSneaking);
        tooltip.add(Component.m_237113_(" ")
                .m_7220_(Component.m_237115_("createaddition.tooltip.energy.consumption").m_130940_(ChatFormatting.GRAY)));
        CreateLang.number(this.motorfix$currentConsumption)
                .text("fe/t")
                .style(ChatFormatting.AQUA)
                .forGoggles(tooltip, 1);
        cir.setReturnValue(true);
    }

    @Inject(method = "addBehaviours", at = @At("TAIL"), remap = false)
    private void motorfix$lockRpm(List<BlockEntityBehaviour> behaviours, CallbackInfo ci) {
        int rpm = Config.MOTOR_RPM.get();
        // Setting both bounds to the configured RPM locks the scroll value so the speed cannot be
        // changed.
        this.generatedSpeed.between(rpm, rpm);
        this.generatedSpeed.setValue(rpm);
    }

    @Inject(method = "<init>", at = @At("TAIL"), remap = false)
    private void motorfix$expandEnergyBuffer(BlockEntityType<?> type, BlockPos pos, BlockState state, CallbackInfo ci) {
        // Runs after construction so the config values replace the buffer size and input rate;
        // maxReceive is set through the accessor.
        this.energy.setCapacity(Config.MOTOR_CAPACITY.get());
        ((EnergyStorageAccessor) this.energy).setMaxReceive(Config.MOTOR_MAX_INPUT.get());
    }
}
