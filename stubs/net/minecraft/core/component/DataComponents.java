// Stand-in for Minecraft's DataComponents: only FOOD.
package net.minecraft.core.component;

public class DataComponents {
    public static final Object FOOD = new Object();
}
