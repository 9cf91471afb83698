// Stand-in for Minecraft's MultiBufferSource: endBatch shows each line drawn.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public interface MultiBufferSource {
    class BufferSource implements VertexConsumer {
        private final List<String> vertices = new ArrayList<>(), colours = new ArrayList<>();

        /**
         * Returns this same buffer for every render type and ignores normals; Minecraft's
         * BufferSource keeps a buffer per type.
         */
        public VertexConsumer getBuffer(RenderType type) { return this; }
        public VertexConsumer setNormal(float x, float y, float z) { return this; }

        public VertexConsumer addVertex(Matrix4f pose, float x, float y, float z) {
            Vector3f v = pose.transformPosition(x, y, z, new Vector3f());
            vertices.add(String.format("(%.2f, %.2f, %.2f)", v.x, v.y, v.z));
            return this;
        }

        public VertexConsumer setColor(float r, float g, float b, float a) {
            colours.add(String.format("rgba(%.1f, %.1f, %.1f, %.1f)", r, g, b, a));
            return this;
        }

        // Shows each line in its first end's colour.
        public void endBatch(RenderType type) {
            for (int i = 0; i + 1 < vertices.size(); i += 2) Minecraft.getInstance().output.add("line " + vertices.get(i) + " -> " + vertices.get(i + 1) + " " + colours.get(i));
            vertices.clear();
            colours.clear();
        }
    }
}
