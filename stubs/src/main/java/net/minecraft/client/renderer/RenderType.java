// Stand-in for Minecraft's RenderType: a vertex format, a primitive mode and the render state it draws with.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;

public class RenderType extends RenderStateShard {
    private static final Map<ResourceLocation, RenderType> TEXT = new ConcurrentHashMap<>();

    /**
     * Only the name is kept here; the format, mode, buffer size, flags and setup and clear actions
     * are dropped.
     */
    public RenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling,
                      boolean sortOnUpload, Runnable setupState, Runnable clearState) {
        super(name, setupState, clearState);
    }

    protected static RenderType m_173215_(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize,
                                          boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
        // The shards' names are appended to the name, so types named alike but with other states
        // differ in toString.
        return new RenderType(name + state.shards, format, mode, bufferSize, affectsCrumbling, sortOnUpload, () -> { }, () -> { });
    }

    public static RenderType m_110497_(ResourceLocation texture) {
        return TEXT.computeIfAbsent(texture, t -> new RenderType("text[" + t + "]", DefaultVertexFormat.POSITION_COLOR_TEX_LIGHTMAP,
            VertexFormat.Mode.QUADS, 256, false, false, () -> { }, () -> { }));
    }

    public static final class CompositeState {
        private final List<RenderStateShard> shards;

        private CompositeState(List<RenderStateShard> shards) {
            this.shards = List.copyOf(shards);
        }

        public static CompositeStateBuilder m_110628_() {
            return new CompositeStateBuilder();
        }

        public static class CompositeStateBuilder {
            private final List<RenderStateShard> shards = new ArrayList<>();

            private CompositeStateBuilder add(RenderStateShard shard) {
                shards.add(shard);
                return this;
            }

            public CompositeStateBuilder m_173292_(ShaderStateShard shard) { return add(shard); }
            public CompositeStateBuilder m_110673_(LineStateShard shard) { return add(shard); }
            public CompositeStateBuilder m_110669_(RenderStateShard shard) { return add(shard); }
            public CompositeStateBuilder m_110685_(RenderStateShard shard) { return add(shard); }
            public CompositeStateBuilder m_110675_(RenderStateShard shard) { return add(shard); }
            public CompositeStateBuilder m_110687_(RenderStateShard shard) { return add(shard); }
            public CompositeStateBuilder m_110661_(RenderStateShard shard) { return add(shard); }
            public CompositeStateBuilder m_110663_(RenderStateShard shard) { return add(shard); }

            /**
             * The outline flag is ignored here.
             */
            public CompositeState m_110691_(boolean outline) {
                return new CompositeState(shards);
            }
        }
    }
}
