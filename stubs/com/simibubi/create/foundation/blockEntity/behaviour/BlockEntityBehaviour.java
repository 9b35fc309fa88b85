package com.simibubi.create.foundation.blockEntity.behaviour;

/** Stand-in for Create's BlockEntityBehaviour. */
public abstract class BlockEntityBehaviour {}
