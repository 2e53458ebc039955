// Stand-in for Minecraft's Level: block states and block entities by position, entities added and sounds played.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;

/**
 * Blocks sit in a plain map here, with no chunks, and the flags of m_7731_ are ignored, so no
 * neighbour updates or client syncs happen; onRemove and onPlace run on both sides and the old
 * block entity is gone before onRemove, where Minecraft calls them only on the server with the
 * entity still present; sounds are just recorded, the player argument ignored; clip samples the
 * segment every 0.005 of its length and gives null on a miss, where Minecraft walks each block and
 * returns a miss result.
 */
public class Level implements BlockGetter {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.m_135785_(Registries.DIMENSION, new ResourceLocation("overworld"));

    public final boolean f_46443_;
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> states;
    private final Map<BlockPos, BlockEntity> blockEntities;
    private final List<Entity> entities;
    private final List<PlayedSound> sounds;
    private final Level world;

    /** shared is the level whose world this one views (the client's view of the server's world), or null. */
    protected Level(ResourceKey<Level> dimension, boolean isClientSide, Level shared) {
        this.dimension = dimension;
        this.f_46443_ = isClientSide;
        this.states = shared == null ? new HashMap<>() : shared.states;
        this.blockEntities = shared == null ? new HashMap<>() : shared.blockEntities;
        this.entities = shared == null ? new ArrayList<>() : shared.entities;
        this.sounds = shared == null ? new ArrayList<>() : shared.sounds;
        this.world = shared == null ? this : shared;
    }

    public ResourceKey<Level> m_46472_() { return dimension; }
    public List<Entity> entities() { return entities; }
    public List<PlayedSound> sounds() { return sounds; }
    public Collection<BlockEntity> blockEntities() { return blockEntities.values(); }

    public boolean m_46749_(BlockPos pos) {
        return pos.m_123342_() >= -64 && pos.m_123342_() < 320;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return states.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        return m_7731_(pos, state, 3);
    }

    /**
     * When the block changes, the old block's onRemove runs after its block entity is gone, then
     * the new block's entity is made (and kept only when its type accepts the block) and its
     * onPlace runs.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old.equals(state)) {
            return false;
        }
        if (state.m_60795_()) {
            states.remove(pos);
        } else {
            states.put(pos, state);
        }
        Block oldBlock = old.m_60734_();
        if (oldBlock == state.m_60734_()) {
            BlockEntity be = blockEntities.get(pos);
            if (be != null) {
                be.setBlockState(state);
            }
            return true;
        }
        BlockEntity removed = blockEntities.remove(pos);
        if (removed != null) {
            removed.setRemoved();
        }
        oldBlock.onRemove(old, this, pos, state);
        if (state.m_60734_() instanceof EntityBlock entityBlock) {
            BlockEntity be = entityBlock.m_142194_(pos, state);
            if (be != null && be.getType().isValid(state)) {
                // Block entities belong to the world, whichever view placed them.
                be.setLevel(world);
                blockEntities.put(pos, be);
            }
        }
        state.m_60734_().onPlace(state, this, pos, old);
        return true;
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new PlayedSound(pos, sound));
    }

    public boolean m_7967_(Entity entity) {
        return entities.add(entity);
    }

    /** The first block face the segment from..to meets, found against each block's shape boxes. */
    public BlockHitResult clip(Vec3 from, Vec3 to) {
        double[] o = {from.f_82479_, from.f_82480_, from.f_82481_};
        double[] d = {to.f_82479_ - o[0], to.f_82480_ - o[1], to.f_82481_ - o[2]};
        BlockHitResult best = null;
        double bestT = Double.MAX_VALUE;
        Set<BlockPos> seen = new HashSet<>();
        for (double s = 0; s <= 1; s += 0.005) {
            BlockPos pos = new BlockPos((int) Math.floor(o[0] + d[0] * s), (int) Math.floor(o[1] + d[1] * s), (int) Math.floor(o[2] + d[2] * s));
            if (!seen.add(pos)) {
                continue;
            }
            double[] base = {pos.m_123341_(), pos.m_123342_(), pos.m_123343_()};
            for (double[] box : m_8055_(pos).m_60768_(this, pos).boxes()) {
                double near = 0, far = 1;
                int axis = -1;
                for (int a = 0; a < 3; a++) {
                    if (d[a] == 0) {
                        far = o[a] < base[a] + box[a] || o[a] > base[a] + box[a + 3] ? -1 : far;
                        continue;
                    }
                    double t1 = (base[a] + box[a] - o[a]) / d[a], t2 = (base[a] + box[a + 3] - o[a]) / d[a];
                    if (Math.min(t1, t2) > near) {
                        near = Math.min(t1, t2);
                        axis = a;
                    }
                    far = Math.min(far, Math.max(t1, t2));
                }
                if (axis >= 0 && near <= far && near < bestT) {
                    bestT = near;
                    Direction face = new Direction[][]{{Direction.EAST, Direction.WEST}, {Direction.UP, Direction.DOWN}, {Direction.SOUTH, Direction.NORTH}}[axis][d[axis] > 0 ? 1 : 0];
                    best = new BlockHitResult(face, pos);
                }
            }
        }
        return best;
    }

    public record PlayedSound(BlockPos pos, SoundEvent sound) {
    }
}
