package com.mrh0.createaddition.blocks.electric_motor;

/** Stand-in for the add-on's electric motor block. */
public class ElectricMotorBlock {
    public static final String POWERED = "powered";
}
