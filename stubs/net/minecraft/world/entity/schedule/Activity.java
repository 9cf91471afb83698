// Stand-in for Minecraft's Activity.
package net.minecraft.world.entity.schedule;

public record Activity(String name) {
    public static final Activity WORK = new Activity("work");

    public String getName() { return name; }
}
