// Stand-in for Minecraft's LevelRenderer: there is no light engine, so every block is fully lit.
package net.minecraft.client.renderer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;

public final class LevelRenderer {
    private LevelRenderer() {
    }

    /** Packed block light 15 and sky light 15. */
    public static int m_109541_(BlockGetter level, BlockPos pos) {
        return 15 << 20 | 15 << 4;
    }
}
