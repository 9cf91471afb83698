package com.velvitro.debugvillagers;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * The COMMON config registered by DebugVillagers; it has no entries, since nothing reads one.
 */
public class Config {
    /**
     * Empty spec; the test checks this same instance is registered as COMMON.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec SPEC = BUILDER.build();
}
