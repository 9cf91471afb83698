// Stand-in for NeoForge's ModConfig: only its type COMMON.
package net.neoforged.fml.config;

public class ModConfig {
    public enum Type { COMMON }
}
