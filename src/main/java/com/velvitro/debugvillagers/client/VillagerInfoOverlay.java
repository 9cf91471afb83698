/*
 * HUD layer that prints a text panel in the top-left corner for the villager under the crosshair
 * while debugging is on. The panel is built from its cached payload, with each field as a
 * colour-coded line. Missing home or job sites are flagged in red, and the walk-target line is
 * left out when absent.
 */
package com.velvitro.debugvillagers.client;

import com.velvitro.debugvillagers.network.VillageDebugPayload;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class VillagerInfoOverlay implements LayeredDraw.Layer {

    @Override
    public void render(GuiGraphics graphics, DeltaTracker deltaTracker) {
        if (!ClientState.DEBUG_ENABLED) return;

        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null || mc.player == null) return;

        HitResult hit = mc.hitResult;
        // Unlike the world lines, the panel shows in both modes, but only for the entity under the
        // crosshair.
        if (hit == null || hit.getType() != HitResult.Type.ENTITY) return;

        Entity target = ((EntityHitResult) hit).getEntity();
        if (!(target instanceof Villager)) return;

        // 使用 Payload Record 获取数据
        if (ClientDebugData.VILLAGER_DATA.containsKey(target.getId())) {
            // This is reached only once a payload for this id has arrived; otherwise nothing is
            // drawn.
            VillageDebugPayload data = ClientDebugData.VILLAGER_DATA.get(target.getId());

            List<String> lines = new ArrayList<>();
            lines.add("§6=== VILLAGER DEBUG (" + target.getId() + ") ===");
            
            // 1. 职业
            String prof = "none".equals(data.profession()) ? "§cUnemployed" : "§a" + data.profession();
            // A profession string of "none" is shown as unemployed in red.
            lines.add("Profession: " + prof);

            // 2. 活动状态 (AI Brain Active)
            lines.add("Activity: §b" + data.activity());

            // 3. 饥饿值
            String foodColor = data.foodLevel() > 12 ? "§a" : (data.foodLevel() > 0 ? "§e" : "§c");
            // Food colour is green above 12, yellow from 1 to 12 and red at 0 or less; for
            // example, 8 shows yellow.
            lines.add("Food Level: " + foodColor + data.foodLevel());

            // 4. 上次工作时间
            long time = data.timeSinceWorked();
            // Green means under 2000 ticks, yellow means under 24000, and anything else is red;
            // for example, 5000 shows yellow.
            String workColor = time < 2000 ? "§a" : (time < 24000 ? "§e" : "§c");
            lines.add("Last Worked: " + workColor + time + " ticks ago");

            // 5. Home
            if (data.homePos().isPresent()) {
                BlockPos p = data.homePos().get();
                // Distance runs from the villager's position to the block's corner coordinates
                // rather than its center, shown to one decimal.
                lines.add(String.format("§2Home: [%d, %d, %d] (%.1fm)", p.getX(), p.getY(), p.getZ(), Math.sqrt(target.distanceToSqr(p.getX(), p.getY(), p.getZ()))));
            } else {
                lines.add("§cHome: MISSING");
            }

            // 6. Job
            if (data.jobPos().isPresent()) {
                BlockPos p = data.jobPos().get();
                lines.add(String.format("§6Job: [%d, %d, %d] (%.1fm)", p.getX(), p.getY(), p.getZ(), Math.sqrt(target.distanceToSqr(p.getX(), p.getY(), p.getZ()))));
            } else {
                lines.add("§cJob: MISSING");
            }
            
            // 7. 寻路目标 (Walk Target)
            if (data.walkTarget().isPresent()) {
                BlockPos p = data.walkTarget().get();
                // 使用蓝色显示当前正在走的路
                lines.add(String.format("§9Path: [%d, %d, %d]", p.getX(), p.getY(), p.getZ()));
            }

            // 绘制文本
            int x = 10;
            // Lines start 10 px from the top-left and step down by lineHeight. They are drawn
            // white with a shadow wherever no colour code overrides it.
            int y = 10;
            int lineHeight = 10;
            for (String line : lines) {
                // 带阴影绘制
                graphics.drawString(mc.font, line, x, y, 0xFFFFFF, true);
                y += lineHeight;
            }
        }
    }
}
