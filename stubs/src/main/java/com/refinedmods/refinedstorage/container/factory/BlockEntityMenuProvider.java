// Stand-in for Refined Storage's BlockEntityMenuProvider: makes a menu for the block entity at a position.
package com.refinedmods.refinedstorage.container.factory;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.entity.BlockEntity;

public class BlockEntityMenuProvider<T extends BlockEntity> implements MenuProvider {
    private final Component name;
    private final Provider<T> provider;
    private final BlockPos pos;

    public BlockEntityMenuProvider(Component name, Provider<T> provider, BlockPos pos) {
        this.name = name;
        this.provider = provider;
        this.pos = pos;
    }

    @Override
    public Component getDisplayName() {
        return name;
    }

    @Override
    @SuppressWarnings("unchecked")
    public AbstractContainerMenu createMenu(int windowId, Inventory inventory, Player player) {
        return provider.create((T) player.m_20193_().m_7702_(pos), windowId, inventory, player);
    }

    public interface Provider<T> {
        AbstractContainerMenu create(T blockEntity, int windowId, Inventory inventory, Player player);
    }
}
