package net.minecraft.world.level.block.state;

import java.util.HashMap;

/** Stand-in for Minecraft's BlockState. */
public class BlockState extends HashMap<String, Boolean> {
    /**
     * A missing property gives false here; Minecraft throws.
     */
    public boolean m_61143_(String property) { return getOrDefault(property, false); }
}
