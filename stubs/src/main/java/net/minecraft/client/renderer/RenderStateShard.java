// Stand-in for Minecraft's RenderStateShard: a named piece of render state.
package net.minecraft.client.renderer;

import java.util.OptionalDouble;
import java.util.function.Supplier;

public class RenderStateShard {
    protected static final RenderStateShard f_110119_ = new RenderStateShard("view_offset_z_layering", () -> { }, () -> { });
    protected static final RenderStateShard f_110139_ = new RenderStateShard("translucent_transparency", () -> { }, () -> { });
    protected static final RenderStateShard f_110123_ = new RenderStateShard("item_entity_target", () -> { }, () -> { });
    protected static final RenderStateShard f_110115_ = new RenderStateShard("color_write", () -> { }, () -> { });
    protected static final RenderStateShard f_110110_ = new RenderStateShard("no_cull", () -> { }, () -> { });
    protected static final RenderStateShard f_110111_ = new RenderStateShard("no_depth_test", () -> { }, () -> { });

    protected final String name;

    /**
     * The setup and clear actions are dropped here; Minecraft's shard keeps them and runs them
     * around each draw.
     */
    public RenderStateShard(String name, Runnable setupState, Runnable clearState) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    public static class ShaderStateShard extends RenderStateShard {
        public ShaderStateShard(Supplier<ShaderInstance> shader) {
            super("shader[" + shader.get().name() + "]", () -> { }, () -> { });
        }
    }

    public static class LineStateShard extends RenderStateShard {
        public LineStateShard(OptionalDouble width) {
            super("line_width[" + (width.isPresent() ? width.getAsDouble() : "window_scale") + "]", () -> { }, () -> { });
        }
    }
}
