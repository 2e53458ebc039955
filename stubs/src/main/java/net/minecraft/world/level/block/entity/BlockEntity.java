// Stand-in for Minecraft's BlockEntity (with Forge's capabilities): data kept at a block position.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;

/**
 * setRemoved does nothing here, while Minecraft's marks the block entity removed and Forge's also
 * invalidates its capabilities.
 */
public class BlockEntity implements ICapabilityProvider {
    private final BlockEntityType<?> type;
    private final BlockPos pos;
    private BlockState state;
    protected Level level;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.pos = pos;
        this.state = state;
    }

    public BlockEntityType<?> getType() { return type; }
    public BlockPos m_58899_() { return pos; }
    public BlockState m_58900_() { return state; }
    public Level m_58904_() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public void setBlockState(BlockState state) { this.state = state; }

    /** Called when the block entity leaves the level. */
    public void setRemoved() {
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return LazyOptional.empty();
    }
}
