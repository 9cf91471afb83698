// Stand-in for Minecraft's ItemStack: a count and its components.
package net.minecraft.world.item;

import java.util.List;

public record ItemStack(int count, Object... components) {
    public static final ItemStack EMPTY = new ItemStack(0);

    public int getCount() { return count; }
    public boolean has(Object component) { return List.of(components).contains(component); }
}
