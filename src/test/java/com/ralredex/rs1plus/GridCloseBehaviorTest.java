/*
 * Tests what happens to a crafting grid panel's matrix when its menu closes, under a per-player
 * GridCloseBehavior. That behavior is set in the client config "rs1plus-client.toml" and is read
 * back on the server through PlayerGridPreferences, keyed by player UUID. craftAndClose opens a
 * panel, places five diamonds in slot 4 of its matrix, closes the menu and returns the matrix, so
 * a test can see what stayed there. diamonds() counts what reached the main inventory. The cases
 * are KEEP, CLEAR_TO_PLAYER and CLEAR_TO_NETWORK, with fallbacks when the network has no energy,
 * denies insertion or is missing, and when there is room for only part of the stack.
 */
package com.ralredex.rs1plus;

import static com.ralredex.rs1plus.TestHost.GAME;
import static com.ralredex.rs1plus.TestHost.config;
import static com.ralredex.rs1plus.TestHost.controller;
import static com.ralredex.rs1plus.TestHost.fresh;
import static com.ralredex.rs1plus.TestHost.place;
import static com.ralredex.rs1plus.TestHost.set;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralredex.rs1plus.config.GridCloseBehavior;
import com.ralredex.rs1plus.event.PlayerGridPreferences;
import com.refinedmods.refinedstorage.api.network.security.Permission;
import com.refinedmods.refinedstorage.apiimpl.network.Network;
import com.refinedmods.refinedstorage.blockentity.ControllerBlockEntity;
import com.refinedmods.refinedstorage.container.GridContainerMenu;

import java.util.Collections;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class GridCloseBehaviorTest {
    /** Opens the crafting grid panel at pos, puts 5 diamonds in its matrix and closes it; returns the matrix. */
    private static CraftingContainer craftAndClose(ServerPlayer player, BlockPos pos) {
        // The click must open a grid menu; the cast below throws otherwise.
        GAME.rightClick(player, pos, Direction.UP);
        CraftingContainer matrix = ((GridContainerMenu) player.containerMenu).getGrid().getCraftingMatrix();
        // Setting slot 4 replaces whatever a previous KEEP close left there, so every call starts
        // from exactly five diamonds.
        matrix.m_6836_(4, new ItemStack(Items.DIAMOND, 5));
        GAME.closeMenu(player);
        return matrix;
    }

    /**
     * Counts diamonds in the main inventory only, not the offhand or armour slots.
     */
    private static int diamonds(ServerPlayer player) {
        return player.m_150109_().f_35974_.stream().filter(s -> s.m_150930_(Items.DIAMOND)).mapToInt(ItemStack::m_41613_).sum();
    }

    @Test
    void clientChoiceReachesTheServerAndEmptiesTheGridOnClose() {
        // Writes the client option before joining, so the new player's choice is sent to the
        // server.
        config("rs1plus-client.toml", "gridCloseBehavior = \"CLEAR_TO_PLAYER\"\n");
        try {
            ServerPlayer player = GAME.join();
            assertEquals(GridCloseBehavior.CLEAR_TO_PLAYER, PlayerGridPreferences.get(player.m_20148_()));
            BlockPos origin = fresh();
            Network network = controller(origin).getNetwork();
            BlockPos grid = place(player, "rs1plus:crafting_grid_panel", origin, Direction.UP);
            // CLEAR_TO_PLAYER empties the slot and moves all five diamonds into the inventory.
            assertTrue(craftAndClose(player, grid).m_8020_(4).m_41619_());
            assertEquals(5, diamonds(player));

            config("rs1plus-client.toml", "gridCloseBehavior = \"CLEAR_TO_NETWORK\"\n");
            assertEquals(GridCloseBehavior.CLEAR_TO_NETWORK, PlayerGridPreferences.get(player.m_20148_()));
            assertTrue(craftAndClose(player, grid).m_8020_(4).m_41619_());
            assertEquals(5, network.getItemCount(new ItemStack(Items.DIAMOND)));
            // The player still has the five from the earlier close and received none this time.
            assertEquals(5, diamonds(player));
            // The network's storage tracker recorded the diamonds inserted from the grid.
            assertNotNull(network.getItemStorageTracker().get(new ItemStack(Items.DIAMOND)));
            // What the network can't take stays in the grid.
            network.setItemCapacity(7);
            assertEquals(3, craftAndClose(player, grid).m_8020_(4).m_41613_());
        } finally {
            // Runs even when an assertion fails, so the written setting is undone before other
            // tests read the config.
            config("rs1plus-client.toml", null);
        }
    }

    /**
     * Covers KEEP, the fallbacks of CLEAR_TO_NETWORK to the inventory, a full inventory, and the
     * preference being dropped when the player leaves.
     */
    @Test
    void keepsOrFallsBackToTheInventoryAndForgetsAtLogout() {
        ServerPlayer player = GAME.join();
        BlockPos origin = fresh();
        ControllerBlockEntity controller = controller(origin);
        BlockPos grid = place(player, "rs1plus:crafting_grid_panel", origin, Direction.UP);
        // The second panel hangs on stone at another position, so it has no network.
        BlockPos stone = fresh();
        set(stone, Blocks.STONE);
        BlockPos alone = place(player, "rs1plus:crafting_grid_panel", stone, Direction.UP);
        // A player who set nothing has KEEP, and the five diamonds stay in the matrix.
        assertEquals(GridCloseBehavior.KEEP, PlayerGridPreferences.get(player.m_20148_()));
        assertEquals(5, craftAndClose(player, grid).m_8020_(4).m_41613_());

        // Into the network only while it runs and lets the player insert.
        PlayerGridPreferences.set(player.m_20148_(), GridCloseBehavior.CLEAR_TO_NETWORK);
        // Draining the controller's energy stops the network, so the diamonds go to the inventory:
        // 5.
        controller.getEnergy().extractEnergy(1000, false);
        craftAndClose(player, grid);
        assertEquals(5, diamonds(player));
        // With energy back but INSERT denied, the next five also go to the player: 10.
        controller.getEnergy().receiveEnergy(1000, false);
        controller.getNetwork().getSecurityManager().deny(player.m_20148_(), Permission.INSERT);
        craftAndClose(player, grid);
        assertEquals(10, diamonds(player));
        // A panel without a network falls back the same way: 15, and none of them reached the
        // network.
        craftAndClose(player, alone);
        assertEquals(15, diamonds(player));
        assertEquals(0, controller.getNetwork().getItemCount(new ItemStack(Items.DIAMOND)));

        // A full inventory leaves the stack in the grid.
        PlayerGridPreferences.set(player.m_20148_(), GridCloseBehavior.CLEAR_TO_PLAYER);
        // Every main slot holds a full stack of sticks, so no diamond fits.
        Collections.fill(player.m_150109_().f_35974_, new ItemStack(Items.STICK, 64));
        assertEquals(5, craftAndClose(player, alone).m_8020_(4).m_41613_());
        // Room for one more: it goes to the inventory, the rest stays in the grid.
        player.m_150109_().f_35974_.set(0, new ItemStack(Items.DIAMOND, 63));
        assertEquals(4, craftAndClose(player, alone).m_8020_(4).m_41613_());
        assertEquals(64, diamonds(player));

        // Leaving forgets the player's choice, and the lookup falls back to KEEP.
        GAME.leave(player);
        assertEquals(GridCloseBehavior.KEEP, PlayerGridPreferences.get(player.m_20148_()));
    }
}
