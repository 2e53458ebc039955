// Stand-in for Refined Storage's GridBlockEntity: a grid of one type, of that type's block entity type.
package com.refinedmods.refinedstorage.blockentity.grid;

import com.refinedmods.refinedstorage.RSBlockEntities;
import com.refinedmods.refinedstorage.api.network.grid.GridType;
import com.refinedmods.refinedstorage.apiimpl.network.node.GridNetworkNode;
import com.refinedmods.refinedstorage.blockentity.NetworkNodeBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class GridBlockEntity extends NetworkNodeBlockEntity<GridNetworkNode> {
    private final GridType type;

    public GridBlockEntity(GridType type, BlockPos pos, BlockState state) {
        super(typeOf(type), pos, state);
        this.type = type;
    }

    private static BlockEntityType<?> typeOf(GridType type) {
        return switch (type) {
            case NORMAL -> RSBlockEntities.GRID.get();
            case CRAFTING -> RSBlockEntities.CRAFTING_GRID.get();
            case PATTERN -> RSBlockEntities.PATTERN_GRID.get();
            case FLUID -> RSBlockEntities.FLUID_GRID.get();
        };
    }

    @Override
    public GridNetworkNode createNode(Level level, BlockPos pos) {
        return new GridNetworkNode(level, pos, type);
    }
}
