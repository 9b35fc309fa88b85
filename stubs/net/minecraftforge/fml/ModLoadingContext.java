package net.minecraftforge.fml;

import java.nio.file.Path;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

/** Stand-in for Forge's ModLoadingContext. */
public record ModLoadingContext(String modId, Path configDir) {
    public static ModLoadingContext active;

    public static ModLoadingContext get() { return active; }

    /**
     * The config loads at once here, not later as it does in Forge.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        spec.load(configDir.resolve(modId + "-" + type.name().toLowerCase() + ".toml"));
    }
}
