// Stand-in for Minecraft's GlobalPos, in the one dimension here.
package net.minecraft.core;

public record GlobalPos(BlockPos pos) {}
