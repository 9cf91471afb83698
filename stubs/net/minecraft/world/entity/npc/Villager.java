// Stand-in for Minecraft's Villager.
package net.minecraft.world.entity.npc;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.level.Level;

public class Villager extends Entity {
    /**
     * Empty brain here; Minecraft's villager brain has sensors and behaviours.
     */
    private final Brain<Villager> brain = new Brain<>();
    private final SimpleContainer inventory = new SimpleContainer(8);
    private VillagerData villagerData = new VillagerData(VillagerProfession.NONE);

    public Villager(Level level, int id, double x, double y, double z) { super(level, id, x, y, z); }
    public Brain<Villager> getBrain() { return brain; }
    public SimpleContainer getInventory() { return inventory; }
    public VillagerData getVillagerData() { return villagerData; }
    public void setVillagerData(VillagerData data) { villagerData = data; }
}
