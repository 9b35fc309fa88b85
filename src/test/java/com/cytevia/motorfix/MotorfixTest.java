/*
 * Each case writes a config into a temporary folder, starts one motor through Example.start,
 * charges it once and ticks it, then checks speed, stress capacity, FE draw, buffer limits, client
 * sync and the goggle tooltip.
 */
package com.cytevia.motorfix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mrh0.createaddition.blocks.electric_motor.ElectricMotorBlockEntity;
import host.Example;
import java.nio.file.*;
import java.util.ArrayList;
import net.minecraft.network.chat.Component;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MotorfixTest {
    @TempDir
    Path dir;

    /**
     * The config is saved under the common-config file name that ModLoadingContext.registerConfig
     * looks for, so passing its folder lets the mod read it. Capacity is fixed at 2048, and the FE
     * is received once, before any tick.
     */
    ElectricMotorBlockEntity motor(String config, float stress, int fe, int ticks) throws Exception {
        var motor = Example.start(Files.writeString(dir.resolve("motorfix-common.toml"), config).getParent(), stress, 2048);
        motor.energy.receiveEnergy(fe, false);
        for (int tick = 0; tick < ticks; tick++) motor.tick();
        return motor;
    }

    @Test
    void configShapesTheMotor() throws Exception {
        // With motorRpm 64, the scroll value of 100 is held to 64. A buffer of 50 with an input
        // cap of 30 takes 30 of the first 100 FE, then only 20 of the next 100.
        var motor = motor("motorRpm = 64\nmotorMaxStress = 0\nmotorEnergyBuffer = 50\nmotorMaxInput = 30", 0, 100, 0);
        motor.generatedSpeed.setValue(100);
        assertEquals(64, motor.generatedSpeed.getValue());
        assertEquals(1 / 64f, motor.calculateAddedStressCapacity());
        assertEquals(1 / 64f, motor.lastCapacityProvided);
        assertEquals(0, ElectricMotorBlockEntity.getEnergyConsumptionRate(0));
        assertEquals(4096, ElectricMotorBlockEntity.getEnergyConsumptionRate(-8));
        assertEquals(30, motor.energy.getEnergyStored());
        assertEquals(20, motor.energy.receiveEnergy(100, false));
    }

    @Test
    void drawIsScaledSyncedAndStoppedByPower() throws Exception {
        // An empty config leaves every value at its default. Stress 1024 against capacity 2048
        // leaves 15904 FE after three ticks, and a client copy built from the first packet shows
        // 2048 fe/t.
        var motor = motor("", 1024, 20000, 3);
        assertEquals(15904, motor.energy.getEnergyStored());
        var client = Example.start(dir, 0, 0);
        client.read(motor.sentToClient.get(0), true);
        var tooltip = new ArrayList<Component>();
        client.addToGoggleTooltip(tooltip, false);
        assertEquals("[Stress capacity: 0.0 su,  createaddition.tooltip.energy.consumption,  2048 fe/t]", tooltip.toString());
        motor.stress = 0;
        motor.tick();
        motor.stress = 4096;
        motor.tick();
        motor.capacity = 0;
        motor.tick();
        // Across the three ticks above, with stress 0, then 4096, then zero capacity, the store
        // falls by 4097 in total.
        assertEquals(15904 - 1 - 4096, motor.energy.getEnergyStored());
        assertEquals(4, motor.sentToClient.size());
        motor.m_58900_().put("powered", true);
        motor.tick();
        motor.tick();
        assertEquals(0, motor.speed);
    }

    @Test
    void startsAboveTwiceFullRateAndStopsShort() throws Exception {
        // 8192 FE is not enough to start at full stress, but 8193 FE runs at 32 RPM on the third
        // tick and has stopped by the fourth.
        var idle = motor("", 2048, 8192, 1);
        assertEquals(0, idle.speed);
        assertEquals(0, idle.sentToClient.size());
        assertEquals(32, motor("", 2048, 8193, 3).speed);
        assertEquals(0, motor("", 2048, 8193, 4).speed);
        assertEquals(0, motor("motorFeConsumption = 2000000000", 0, 0, 1).speed);
    }
}
