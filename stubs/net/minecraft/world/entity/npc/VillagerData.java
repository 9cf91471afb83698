// Stand-in for Minecraft's VillagerData: the profession.
package net.minecraft.world.entity.npc;

/**
 * Minecraft's also holds type and level.
 */
public record VillagerData(VillagerProfession profession) {
    public VillagerProfession getProfession() { return profession; }
}
