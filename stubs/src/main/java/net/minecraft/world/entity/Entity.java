// Stand-in for Minecraft's Entity (with Forge's capabilities): an id, a level, a position and the shift key.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;

/**
 * Capabilities are always empty here, whereas Forge entities can carry attached ones.
 */
public class Entity implements ICapabilityProvider {
    private final UUID uuid = UUID.randomUUID();
    private final Level level;
    private Vec3 position;
    private boolean shiftKeyDown;

    public Entity(Level level, Vec3 position) {
        this.level = level;
        this.position = position;
    }

    public UUID m_20148_() { return uuid; }
    public Level m_20193_() { return level; }
    public Vec3 position() { return position; }
    public void setPos(Vec3 position) { this.position = position; }
    public boolean m_6144_() { return shiftKeyDown; }
    public boolean m_6047_() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean down) { this.shiftKeyDown = down; }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return LazyOptional.empty();
    }
}
