/*
 * Draws world-space lines from each cached villager's eyes to its home, job site and walk target,
 * using payloads in ClientDebugData. It runs at one render stage per frame and first prunes stale
 * cache entries. It then resolves ids to entities sorted by distance, applies the ClientState
 * filters and flushes all lines in one batch.
 */
package com.velvitro.debugvillagers.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.velvitro.debugvillagers.network.VillageDebugPayload;

import java.util.Comparator;
import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

import org.joml.Matrix4f;

public class DebugRenderer {
    public static void onRenderLevel(RenderLevelStageEvent event) {
        if (!ClientState.DEBUG_ENABLED) return;
        // The event fires for several stages; drawing only at this one keeps lines from being
        // emitted more than once per frame.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) return;
        
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null || mc.player == null) return;

        // 清理旧数据，带有频率限制
        ClientDebugData.pruneOldEntities();
        
        if (ClientDebugData.VILLAGER_DATA.isEmpty()) return;

        try {
            PoseStack poseStack = event.getPoseStack();
            Vec3 cameraPos = mc.gameRenderer.getMainCamera().getPosition();
            MultiBufferSource.BufferSource bufferSource = mc.renderBuffers().bufferSource();

            // 1. 获取准星信息
            int targetEntityId = -1;
            HitResult hitResult = mc.hitResult;
            // Only an entity hit yields a target id; otherwise the id stays -1 and no villager
            // counts as targeted.
            if (hitResult != null && hitResult.getType() == HitResult.Type.ENTITY) {
                targetEntityId = ((EntityHitResult) hitResult).getEntity().getId();
            }
            // The lambda below needs an effectively final copy of the id.
            final int finalTargetId = targetEntityId;

            // --- 绘制线条 ---
            VertexConsumer linesConsumer = bufferSource.getBuffer(RenderType.lines());

            // Nearest first, so the MULTIPLE_COUNT limit below keeps the closest villagers.
            int[] others = {0};
            // Ids whose entity is not in the current level map to null and are dropped. The
            // one-element array others is a counter the lambda is able to increment.
            ClientDebugData.VILLAGER_DATA.keySet().stream().map(mc.level::getEntity).filter(Objects::nonNull)
                    .sorted(Comparator.comparingDouble(e -> e.distanceToSqr(mc.player))).forEach(entity -> {
                int id = entity.getId();
                VillageDebugPayload data = ClientDebugData.VILLAGER_DATA.get(id);
                
                // 再次检查存活状态
                if (!entity.isAlive()) return;

                // This is a squared distance, so 4096 means 64 blocks and 400 means 20 blocks.
                double dist = entity.distanceToSqr(mc.player);
                // 64格渲染范围
                if (dist > 4096) return; 

                // 过滤逻辑
                boolean isTarget = (id == finalTargetId);
                boolean isMultipleMode = (ClientState.CURRENT_MODE == ClientState.Mode.MULTIPLE);
                
                // In MULTIPLE mode the targeted villager is drawn up to 64 blocks away, the rest
                // only within 20 and at most MULTIPLE_COUNT of them.
                if (!isTarget && isMultipleMode) {
                    // Short-circuiting advances the counter only for non-targets within 20 blocks.
                    // With MULTIPLE_COUNT at 5, the sixth such villager pushes it to 6 and is
                    // skipped, along with every farther one.
                    if (dist > 400 || ++others[0] > ClientState.MULTIPLE_COUNT) return; // 非目标只看 20 格内
                }
                
                // 单体模式且不是目标 -> 跳过
                if (!isTarget && !isMultipleMode) return;

                // Lines start at eye height so they leave the villager's head rather than its
                // feet.
                Vec3 start = entity.position().add(0.0, entity.getEyeHeight(), 0.0);

                poseStack.pushPose();
                // Vertices are given in world coordinates, so the pose is shifted by the camera
                // position to make them camera-relative.
                poseStack.translate(-cameraPos.x, -cameraPos.y, -cameraPos.z);

                // 绘制各个属性连线
                if (data.homePos().isPresent()) {
                    drawLine(poseStack, linesConsumer, start, data.homePos().get(), 0.0f, 1.0f, 0.0f, 1.0f); // 绿
                }
                if (data.jobPos().isPresent()) {
                    drawLine(poseStack, linesConsumer, start, data.jobPos().get(), 1.0f, 0.5f, 0.0f, 1.0f); // 橙
                }
                if (data.walkTarget().isPresent()) {
                    drawLine(poseStack, linesConsumer, start, data.walkTarget().get(), 0.2f, 0.2f, 1.0f, 1.0f); // 蓝
                }

                poseStack.popPose();
            });

            // 提交线条批次
            bufferSource.endBatch(RenderType.lines());
            
        } catch (Exception e) {
            // 捕获异常防止崩游
            System.err.println("[DebugVillagers] Render Error: " + e.getMessage());
        }
    }

    /**
     * Emits one two-vertex segment whose end is the block's center, with positions cast to float
     * for the vertex API.
     */
    private static void drawLine(PoseStack stack, VertexConsumer consumer, Vec3 start, BlockPos end, float r, float g, float b, float a) {
        Matrix4f mat = stack.last().pose();
        Vec3 endCenter = Vec3.atCenterOf(end);
        
        consumer.addVertex(mat, (float)start.x, (float)start.y, (float)start.z)
                .setColor(r, g, b, a).setNormal(0, 1, 0);
        consumer.addVertex(mat, (float)endCenter.x, (float)endCenter.y, (float)endCenter.z)
                .setColor(r, g, b, a).setNormal(0, 1, 0);
    }
}
