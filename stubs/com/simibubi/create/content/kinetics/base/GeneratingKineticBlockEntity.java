package com.simibubi.create.content.kinetics.base;

import java.util.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in for Create's GeneratingKineticBlockEntity. */
public abstract class GeneratingKineticBlockEntity {
    private final BlockState state;
    public float speed, stress, capacity, lastCapacityProvided;
    public final List<CompoundTag> sentToClient = new ArrayList<>();

    public GeneratingKineticBlockEntity(Object type, Object pos, BlockState state) { this.state = state; }

    public BlockState m_58900_() { return state; }

    public abstract void updateGeneratedRotation();

    public abstract void write(CompoundTag compound, boolean clientPacket);

    /**
     * Create sends this packet to clients; here it is only kept in sentToClient.
     */
    public void sendData() {
        CompoundTag packet = new CompoundTag();
        write(packet, true);
        sentToClient.add(packet);
    }

    public boolean addToGoggleTooltip(List<Component> tooltip, boolean isPlayerSneaking) {
        return tooltip.add(Component.m_237113_("Stress capacity: " + lastCapacityProvided * Math.abs(speed) + " su"));
    }
}
