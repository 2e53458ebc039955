// Stand-in for Refined Storage's CraftingMonitorBlockEntity.
package com.refinedmods.refinedstorage.blockentity.craftingmonitor;

import com.refinedmods.refinedstorage.RSBlockEntities;
import com.refinedmods.refinedstorage.apiimpl.network.node.CraftingMonitorNetworkNode;
import com.refinedmods.refinedstorage.blockentity.NetworkNodeBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class CraftingMonitorBlockEntity extends NetworkNodeBlockEntity<CraftingMonitorNetworkNode> {
    public CraftingMonitorBlockEntity(BlockPos pos, BlockState state) {
        super(RSBlockEntities.CRAFTING_MONITOR.get(), pos, state);
    }

    @Override
    public CraftingMonitorNetworkNode createNode(Level level, BlockPos pos) {
        return new CraftingMonitorNetworkNode(level, pos);
    }
}
