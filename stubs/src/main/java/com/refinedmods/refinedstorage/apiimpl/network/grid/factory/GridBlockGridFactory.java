// Stand-in for Refined Storage's GridBlockGridFactory: the grid of the block at a position.
package com.refinedmods.refinedstorage.apiimpl.network.grid.factory;

import com.refinedmods.refinedstorage.api.network.grid.IGrid;
import com.refinedmods.refinedstorage.util.NetworkUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public class GridBlockGridFactory {
    public static final ResourceLocation ID = new ResourceLocation("refinedstorage", "grid");

    public IGrid createFromBlock(ServerPlayer player, BlockPos pos) {
        return NetworkUtils.getNodeFromBlockEntity(player.m_20193_().m_7702_(pos)) instanceof IGrid grid ? grid : null;
    }
}
