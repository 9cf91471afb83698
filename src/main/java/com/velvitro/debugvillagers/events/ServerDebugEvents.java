/*
 * Runs on the server for each villager every tenth tick, reading its brain memories, activity,
 * profession and inventory into a VillageDebugPayload. The payload goes to every player tracking
 * that villager, where the handler registered in NetworkHandler receives it. The method keeps no
 * state between calls.
 */
package com.velvitro.debugvillagers.events;

import com.velvitro.debugvillagers.network.VillageDebugPayload;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.schedule.Activity;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

public class ServerDebugEvents {

    public static void onEntityTick(EntityTickEvent.Post event) {
        // Client-side ticks and non-villager entities stop here, and the pattern match binds
        // villager for the rest of the method.
        if (event.getEntity().level().isClientSide() || !(event.getEntity() instanceof Villager villager)) return;
        
        // Packet send rate limit (every 10 ticks)
        if (event.getEntity().tickCount % 10 != 0) return;

        Brain<Villager> brain = villager.getBrain();

        // A missing memory leaves an empty Optional, and the dimension part of each GlobalPos is
        // dropped.
        Optional<BlockPos> home = brain.getMemory(MemoryModuleType.HOME).map(GlobalPos::pos);
        Optional<BlockPos> job = brain.getMemory(MemoryModuleType.JOB_SITE).map(GlobalPos::pos);
        // Only the block position the walk target currently points at is kept.
        Optional<BlockPos> walkTarget = brain.getMemory(MemoryModuleType.WALK_TARGET).map(t -> t.getTarget().currentBlockPosition());
        
        // With no non-core activity running, the name sent is "idle".
        String activity = brain.getActiveNonCoreActivity().map(Activity::getName).orElse("idle");
        String profession = villager.getVillagerData().getProfession().name();
        
        // Count food in inventory
        var inventory = villager.getInventory();
        // Sums item counts, not nutrition, over stacks carrying a FOOD component: for example, 3
        // bread and 2 carrots give 5.
        int food = 0;
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            var stack = inventory.getItem(i);
            if (stack.has(DataComponents.FOOD)) {
                food += stack.getCount();
            }
        }

        // With no LAST_WORKED_AT_POI memory this defaults to 0, so at game time 24000
        // timeSinceWorked becomes 24000.
        long lastWorkedTime = brain.getMemory(MemoryModuleType.LAST_WORKED_AT_POI).orElse(0L);
        long timeSinceWorked = event.getEntity().level().getGameTime() - lastWorkedTime;

        VillageDebugPayload payload = new VillageDebugPayload(villager.getId(), home, job, walkTarget, activity, profession, food, timeSinceWorked);

        // Send to all players tracking this villager
        PacketDistributor.sendToPlayersTrackingEntity(villager, payload);
    }
}
