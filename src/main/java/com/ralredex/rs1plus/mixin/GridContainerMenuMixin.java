/*
 * Runs at the start of the grid menu's close handler, only for crafting grids, and moves each
 * non-empty crafting-matrix slot out of the grid according to the player's stored
 * GridCloseBehavior. With CLEAR_TO_NETWORK and a running network that grants the player insert
 * permission, stacks are inserted into the network; in every other non-KEEP case they go to the
 * player's inventory. The grid is notified once, after the loop, and only if some slot changed.
 */
package com.ralredex.rs1plus.mixin;

import com.ralredex.rs1plus.config.GridCloseBehavior;
import com.ralredex.rs1plus.event.PlayerGridPreferences;
import com.refinedmods.refinedstorage.api.network.INetwork;
import com.refinedmods.refinedstorage.api.network.grid.GridType;
import com.refinedmods.refinedstorage.api.network.grid.IGrid;
import com.refinedmods.refinedstorage.api.network.grid.INetworkAwareGrid;
import com.refinedmods.refinedstorage.api.network.security.Permission;
import com.refinedmods.refinedstorage.api.util.Action;
import com.refinedmods.refinedstorage.container.GridContainerMenu;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Empties a crafting grid's matrix when its menu closes, into the network or
 * the player's inventory depending on the player's preference.
 */
@Mixin(value = GridContainerMenu.class, remap = false)
public abstract class GridContainerMenuMixin {

    /**
     * The grid the menu was opened for; only read here.
     */
    @Shadow @Final private IGrid grid;

    @Inject(method = "m_6877_", at = @At("HEAD"))
    private void rs1plus$onGridMenuClosed(Player player, CallbackInfo ci) {
        if (player.m_20193_().f_46443_) {
            return;
        }
        if (grid.getGridType() != GridType.CRAFTING) {
            return;
        }

        // Per-player grid-close behavior. CLEAR_TO_NETWORK pulls items back into
        // the RS network on close; KEEP leaves them in the matrix.
        GridCloseBehavior behavior = PlayerGridPreferences.get(player.m_20148_());
        if (behavior == GridCloseBehavior.KEEP) {
            return;
        }

        CraftingContainer matrix = grid.getCraftingMatrix();
        if (matrix == null) {
            return;
        }

        // Grids that cannot report a network leave it null, which forces every slot down the
        // inventory branch.
        INetwork network = grid instanceof INetworkAwareGrid aware ? aware.getNetwork() : null;
        boolean networkAvailable = network != null
                && network.canRun()
                && network.getSecurityManager().hasPermission(Permission.INSERT, player);

        boolean changed = false;
        for (int i = 0; i < matrix.m_6643_(); i++) {
            ItemStack slot = matrix.m_8020_(i);
            if (slot.m_41619_()) {
                continue;
            }
            // With CLEAR_TO_NETWORK but a stopped network or no insert permission, the stack still
            // goes to the inventory branch rather than staying in the matrix.
            if (behavior == GridCloseBehavior.CLEAR_TO_NETWORK && networkAvailable) {
                // Whatever the network could not accept is written back as the slot's new content.
                ItemStack remainder = network.insertItem(slot, slot.m_41613_(), Action.PERFORM);
                matrix.m_6836_(i, remainder);
                network.getItemStorageTracker().changed(player, slot.m_41777_());
                changed = true;
            } else {
                // Otherwise what fits goes to the player's inventory; the slot keeps the rest.
                ItemStack rest = slot.m_41777_();
                player.m_150109_().m_36054_(rest);
                // Example: a slot of 64 where the inventory takes 40 leaves rest at 24, which
                // replaces the slot; if nothing fit, the counts match and the slot is left alone.
                if (rest.m_41613_() != slot.m_41613_()) {
                    matrix.m_6836_(i, rest);
                    changed = true;
                }
            }
        }

        // A single notification after the loop instead of one per slot, skipped when nothing
        // moved.
        if (changed) {
            grid.onCraftingMatrixChanged();
        }
    }
}
