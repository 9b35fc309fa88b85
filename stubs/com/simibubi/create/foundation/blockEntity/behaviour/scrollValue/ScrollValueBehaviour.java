package com.simibubi.create.foundation.blockEntity.behaviour.scrollValue;

/** Stand-in for Create's ScrollValueBehaviour. */
public class ScrollValueBehaviour {
    private int min, max, value;

    public void between(int min, int max) {
        this.min = min;
        this.max = max;
    }

    /**
     * Only clamps, while Create's setValue also runs its callback and syncs the block entity.
     */
    public void setValue(int value) { this.value = Math.max(min, Math.min(max, value)); }

    public int getValue() { return value; }
}
