// Stand-in for Minecraft's Block: its state definition (built in the constructor through the overridable createBlockStateDefinition) and interaction hooks.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.*;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Takes no BlockBehaviour.Properties, unlike Minecraft's Block, whose constructor requires them.
 */
public class Block implements ItemLike {
    private final BlockState defaultState;

    public Block() {
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>();
        createBlockStateDefinition(builder);
        this.defaultState = new BlockState(this, builder.defaults());
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
    }

    public BlockState m_49966_() {
        return defaultState;
    }

    @Override
    public Item asItem() {
        return Item.f_41373_.getOrDefault(this, Items.f_41852_);
    }

    public String getDescriptionId() {
        var id = ForgeRegistries.BLOCKS.getKey(this);
        return "block." + id.m_135827_() + "." + id.getPath();
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        return m_49966_();
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83144_();
    }

    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return m_5940_(state, level, pos, context);
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public void m_6256_(BlockState state, Level level, BlockPos pos, Player player) {
    }

    public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState) {
    }

    /**
     * Does nothing here, while Minecraft's version removes the block entity when the new state
     * belongs to another block.
     */
    public void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState) {
    }

    @Override
    public String toString() {
        // Gives the bare registry key, where Minecraft's Block prints it inside Block{...}.
        return String.valueOf(ForgeRegistries.BLOCKS.getKey(this));
    }
}
