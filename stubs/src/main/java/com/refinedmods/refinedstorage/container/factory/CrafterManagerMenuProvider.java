// Stand-in for Refined Storage's CrafterManagerMenuProvider.
package com.refinedmods.refinedstorage.container.factory;

import com.refinedmods.refinedstorage.blockentity.CrafterManagerBlockEntity;
import com.refinedmods.refinedstorage.container.CrafterManagerContainerMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public class CrafterManagerMenuProvider implements MenuProvider {
    private final CrafterManagerBlockEntity blockEntity;

    public CrafterManagerMenuProvider(CrafterManagerBlockEntity blockEntity) {
        this.blockEntity = blockEntity;
    }

    /** The client's menu finds its crafter manager by this position. */
    public static void writeToBuffer(FriendlyByteBuf buf, Level level, BlockPos pos) {
        // Only the position is written; Refined Storage also writes each crafter's name and slot
        // count for the client menu.
        buf.m_130064_(pos);
    }

    @Override
    public Component getDisplayName() {
        return Component.m_237115_("gui.refinedstorage.crafter_manager");
    }

    @Override
    public AbstractContainerMenu createMenu(int windowId, Inventory inventory, Player player) {
        return new CrafterManagerContainerMenu(blockEntity, player, windowId);
    }
}
