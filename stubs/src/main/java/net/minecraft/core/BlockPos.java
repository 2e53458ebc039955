// Stand-in for Minecraft's BlockPos: a block position that packs into a long (26 bits x, 26 bits z, 12 bits y).
package net.minecraft.core;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos m_121955_(Vec3i v) {
        return new BlockPos(m_123341_() + v.m_123341_(), m_123342_() + v.m_123342_(), m_123343_() + v.m_123343_());
    }

    public BlockPos relative(Direction direction) {
        return m_121955_(direction.m_122436_());
    }

    public long m_121878_() {
        return ((long) m_123341_() & 0x3FFFFFFL) << 38 | ((long) m_123343_() & 0x3FFFFFFL) << 12 | ((long) m_123342_() & 0xFFFL);
    }

    public static BlockPos m_122022_(long packed) {
        return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
    }
}
