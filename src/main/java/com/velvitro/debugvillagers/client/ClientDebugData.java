/*
 * Client-side cache holding the latest debug payload for each villager entity id, written by the
 * network handler and read by the renderer and overlay. Writes are deferred to the main thread,
 * and pruning runs from the render path on a time throttle.
 */
package com.velvitro.debugvillagers.client;

import com.velvitro.debugvillagers.network.VillageDebugPayload;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class ClientDebugData {
    // 线程安全的 Map，因为包处理是异步的，渲染是异步的
    public static final Map<Integer, VillageDebugPayload> VILLAGER_DATA = new ConcurrentHashMap<>();
    
    // 记录上次清理时间，防止每帧都清理
    private static long lastPruneTime = 0;

    public static void handleData(VillageDebugPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            // A newer payload for the same id simply replaces the older one.
            VILLAGER_DATA.put(payload.entityId(), payload);
        });
    }

    /**
     * 清理不在当前世界中的 Entity 数据
     * 每 2 秒执行一次，而不是每帧执行
     */
    public static void pruneOldEntities() {
        long now = System.currentTimeMillis();
        // 限制清理频率，每 2 秒 (2000ms) 检查一次
        if (now - lastPruneTime < 2000) return;
        // lastPruneTime starts at 0, so the very first call always prunes.
        lastPruneTime = now;

        Minecraft mc = Minecraft.getInstance();
        // Without a level no id can resolve, so every entry is dropped at once.
        if (mc.level == null) {
            VILLAGER_DATA.clear();
            return;
        }

        // Removing through the key set view deletes the map entries too, so a despawned villager's
        // data is gone within about two seconds.
        VILLAGER_DATA.keySet().removeIf(id -> {
            Entity entity = mc.level.getEntity(id);
            return entity == null || !entity.isAlive();
        });
    }
}
