// Stand-in for Minecraft's WalkTarget.
package net.minecraft.world.entity.ai.memory;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.behavior.PositionTracker;

/**
 * Position only, no speed.
 */
public record WalkTarget(BlockPos pos) {
    public PositionTracker getTarget() { return () -> pos; }
}
