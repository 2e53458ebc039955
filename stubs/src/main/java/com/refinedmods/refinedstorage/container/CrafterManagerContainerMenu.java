// Stand-in for Refined Storage's CrafterManagerContainerMenu.
package com.refinedmods.refinedstorage.container;

import com.refinedmods.refinedstorage.RSContainerMenus;
import com.refinedmods.refinedstorage.blockentity.CrafterManagerBlockEntity;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class CrafterManagerContainerMenu extends AbstractContainerMenu {
    public CrafterManagerContainerMenu(CrafterManagerBlockEntity crafterManager, Player player, int windowId) {
        // No slots are added, unlike Refined Storage's menu.
        super(RSContainerMenus.CRAFTER_MANAGER.get(), windowId);
    }
}
