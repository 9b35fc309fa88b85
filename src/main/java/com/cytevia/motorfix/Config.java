/*
 * Declares the mod's common config values for the electric motor: fixed speed, stress budget, full
 * energy draw, and buffer size and input rate. Each value is range checked, and all of them feed
 * one spec.
 */
package com.cytevia.motorfix;

import net.minecraftforge.common.ForgeConfigSpec;

public class Config {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.IntValue MOTOR_RPM =
            BUILDER.defineInRange("motorRpm", 32, 1, Integer.MAX_VALUE);

    public static final ForgeConfigSpec.IntValue MOTOR_MAX_STRESS =
            BUILDER.defineInRange("motorMaxStress", 2048, 1, Integer.MAX_VALUE);

    /**
     * Zero is allowed here, unlike the other values, and a rate of 0 turns the motor's energy draw
     * off completely.
     */
    public static final ForgeConfigSpec.IntValue MOTOR_FE_CONSUMPTION =
            BUILDER.defineInRange("motorFeConsumption", 4096, 0, Integer.MAX_VALUE);

    public static final ForgeConfigSpec.IntValue MOTOR_CAPACITY =
            BUILDER.defineInRange("motorEnergyBuffer", 20000, 1, Integer.MAX_VALUE);

    public static final ForgeConfigSpec.IntValue MOTOR_MAX_INPUT =
            BUILDER.defineInRange("motorMaxInput", 20000, 1, Integer.MAX_VALUE);

    /**
     * Built after all the defines, so the spec holds every value above; the mod constructor
     * registers it as a common config.
     */
    static final ForgeConfigSpec SPEC = BUILDER.build();
}
