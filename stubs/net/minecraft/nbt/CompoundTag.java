package net.minecraft.nbt;

import java.util.HashMap;

/** Stand-in for Minecraft's CompoundTag. */
public class CompoundTag extends HashMap<String, Integer> {
    /**
     * Holds ints only, unlike Minecraft's CompoundTag.
     */
    public void m_128405_(String key, int value) { put(key, value); }

    public int m_128451_(String key) { return getOrDefault(key, 0); }
}
