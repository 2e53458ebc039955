// Stand-in for Minecraft's MultiBufferSource: keeps each vertex, text and item drawn so a caller can read them.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.*;

import net.minecraft.world.item.ItemStack;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    /** Position after the pose; colour 0..1; normal after the normal matrix. */
    record Vertex(RenderType type, Vector3f pos, Vector4f color, float u, float v, int light, Vector3f normal) {
    }

    record Text(String text, int color, Matrix4f pose, int light) {
    }

    record Item(ItemStack stack, Matrix4f pose, int light) {
    }

    /**
     * Nothing reaches the GPU here: each type's vertices wait in pending until m_109912_ or
     * endBatch moves them into drawn, and asking for another type never ends the open batch,
     * unlike Minecraft's buffer source, which ends the last batch when a different non-fixed type
     * is requested.
     */
    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, List<Vertex>> pending = new LinkedHashMap<>();
        public final List<Vertex> drawn = new ArrayList<>();
        public final List<Text> texts = new ArrayList<>();
        public final List<Item> items = new ArrayList<>();

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            return new Recorder(type, pending.computeIfAbsent(type, t -> new ArrayList<>()));
        }

        public void m_109912_(RenderType type) {
            List<Vertex> vertices = pending.remove(type);
            if (vertices != null) {
                drawn.addAll(vertices);
            }
        }

        public void endBatch() {
            List.copyOf(pending.keySet()).forEach(this::m_109912_);
        }
    }

    class Recorder implements VertexConsumer {
        private final RenderType type;
        private final List<Vertex> out;
        private Vector3f pos = new Vector3f();
        private Vector4f color = new Vector4f(1);
        private Vector3f normal = new Vector3f();
        private float u, v;
        private int light;

        Recorder(RenderType type, List<Vertex> out) {
            this.type = type;
            this.out = out;
        }

        @Override
        public VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) {
            pos = pose.transformPosition(new Vector3f(x, y, z));
            return this;
        }

        @Override
        public VertexConsumer m_85950_(float r, float g, float b, float a) {
            color = new Vector4f(r, g, b, a);
            return this;
        }

        @Override
        public VertexConsumer m_6122_(int r, int g, int b, int a) {
            return m_85950_(r / 255f, g / 255f, b / 255f, a / 255f);
        }

        @Override
        public VertexConsumer m_252939_(Matrix3f matrix, float x, float y, float z) {
            normal = matrix.transform(new Vector3f(x, y, z));
            return this;
        }

        @Override
        public VertexConsumer m_7421_(float u, float v) {
            this.u = u;
            this.v = v;
            return this;
        }

        @Override
        public VertexConsumer m_85969_(int packedLight) {
            this.light = packedLight;
            return this;
        }

        @Override
        public void m_5752_() {
            out.add(new Vertex(type, pos, color, u, v, light, normal));
        }
    }
}
