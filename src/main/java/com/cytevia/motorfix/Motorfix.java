/*
 * Mod entry point, which registers the config spec as a common config when the mod is constructed.
 */
package com.cytevia.motorfix;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod(Motorfix.MODID)
public class Motorfix {
    public static final String MODID = "motorfix";

    public Motorfix() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }
}
