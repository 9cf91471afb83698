// Stand-in for Minecraft's Brain: memories and the active activity.
package net.minecraft.world.entity.ai;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.schedule.Activity;

public class Brain<E> {
    private final Map<MemoryModuleType<?>, Object> memories = new HashMap<>();
    private Activity activity;

    @SuppressWarnings("unchecked")
    public <U> Optional<U> getMemory(MemoryModuleType<U> type) { return Optional.ofNullable((U) memories.get(type)); }
    public <U> void setMemory(MemoryModuleType<U> type, U value) { memories.put(type, value); }
    public Optional<Activity> getActiveNonCoreActivity() { return Optional.ofNullable(activity); }
    /**
     * Always switches here; Minecraft's switches only when the activity's memory requirements are
     * met.
     */
    public void setActiveActivityIfPossible(Activity activity) { this.activity = activity; }
}
