/*
 * Checks sneak-right-click dismantling of network blocks. With Refined Storage's wrench or a stick
 * or diamond, the block is removed and the player gets its item plus its upgrades or crafting
 * matrix contents. A denied BUILD permission, enableWrenchDismantle = false, a click without shift
 * or an upgrade item leave the block in place. Controller energy and portable grid data must
 * travel with the item, and what a full inventory cannot take is dropped at the block. Each test
 * takes a fresh area and a newly joined player.
 */
package com.ralredex.rs1plus;

import static com.ralredex.rs1plus.TestHost.GAME;
import static com.ralredex.rs1plus.TestHost.LEVEL;
import static com.ralredex.rs1plus.TestHost.config;
import static com.ralredex.rs1plus.TestHost.controller;
import static com.ralredex.rs1plus.TestHost.fresh;
import static com.ralredex.rs1plus.TestHost.hold;
import static com.ralredex.rs1plus.TestHost.item;
import static com.ralredex.rs1plus.TestHost.lastMessage;
import static com.ralredex.rs1plus.TestHost.place;
import static com.ralredex.rs1plus.TestHost.set;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralredex.rs1plus.block.ModBlocks;
import com.refinedmods.refinedstorage.RSBlocks;
import com.refinedmods.refinedstorage.RSItems;
import com.refinedmods.refinedstorage.api.network.security.Permission;
import com.refinedmods.refinedstorage.apiimpl.network.node.ExporterNetworkNode;
import com.refinedmods.refinedstorage.block.BlockDirection;
import com.refinedmods.refinedstorage.blockentity.ControllerBlockEntity;
import com.refinedmods.refinedstorage.blockentity.ExporterBlockEntity;
import com.refinedmods.refinedstorage.blockentity.grid.GridBlockEntity;
import com.refinedmods.refinedstorage.blockentity.grid.portable.PortableGridBlockEntity;

import java.util.Collections;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

import org.junit.jupiter.api.Test;

class WrenchTest {
    /** An exporter on a powered network, with two speed upgrades. */
    private static BlockPos exporter(ControllerBlockEntity controller) {
        // Directly above the controller, so the exporter is part of its network.
        BlockPos pos = controller.m_58899_().relative(Direction.UP);
        set(pos, RSBlocks.EXPORTER.get());
        ExporterNetworkNode node = ((ExporterBlockEntity) LEVEL.m_7702_(pos)).getNode();
        // Slot 0 holds a stack of two, so a full dismantle must hand back exactly 2 speed
        // upgrades.
        node.getUpgrades().setStackInSlot(0, new ItemStack(RSItems.SPEED_UPGRADE.get(), 2));
        return pos;
    }

    /**
     * Shift is released afterwards so later clicks by the same player are not sneaking.
     */
    private static void sneakClick(ServerPlayer player, Item wrench, BlockPos pos) {
        hold(player, new ItemStack(wrench));
        player.setShiftKeyDown(true);
        GAME.rightClick(player, pos, Direction.NORTH);
        player.setShiftKeyDown(false);
    }

    /**
     * Sums the counts of every inventory stack of that item, so items split over several slots add
     * up.
     */
    private static int count(ServerPlayer player, Item item) {
        return player.m_150109_().f_35974_.stream().filter(s -> s.m_150930_(item)).mapToInt(ItemStack::m_41613_).sum();
    }

    @Test
    void rsWrenchDismantlesGivingTheBlockAndItsUpgrades() {
        ServerPlayer player = GAME.join();
        BlockPos pos = exporter(controller(fresh()));
        sneakClick(player, RSItems.WRENCH.get(), pos);
        assertTrue(LEVEL.m_8055_(pos).m_60795_());
        assertEquals(1, count(player, RSBlocks.EXPORTER.get().asItem()));
        assertEquals(2, count(player, RSItems.SPEED_UPGRADE.get()));
        assertTrue(LEVEL.sounds().contains(new Level.PlayedSound(pos, SoundEvents.f_12019_)));
        assertSame(InteractionHand.MAIN_HAND, player.getSwingingArm());

        // A crafting grid panel gives back what its matrix holds.
        BlockPos stone = fresh();
        set(stone, Blocks.STONE);
        BlockPos panel = place(player, "rs1plus:crafting_grid_panel", stone, Direction.UP);
        ((GridBlockEntity) LEVEL.m_7702_(panel)).getNode().getCraftingMatrix().m_6836_(4, new ItemStack(Items.STICK, 5));
        sneakClick(player, RSItems.WRENCH.get(), panel);
        assertTrue(LEVEL.m_8055_(panel).m_60795_());
        assertEquals(1, count(player, item("rs1plus:crafting_grid_panel")));
        assertEquals(5, count(player, Items.STICK));
    }

    @Test
    void deniedOrDisabledDismantlingLeavesTheBlockToTheWrench() {
        ServerPlayer player = GAME.join();
        ControllerBlockEntity controller = controller(fresh());
        BlockPos pos = exporter(controller);
        // Only this player loses BUILD. The second player joined below keeps it, so the later
        // clicks test the config alone.
        controller.getNetwork().getSecurityManager().deny(player.m_20148_(), Permission.BUILD);
        sneakClick(player, RSItems.WRENCH.get(), pos);
        assertEquals("You have no permission to perform that action.", lastMessage(player));
        // RS's own wrench handling then turns the exporter, from down to up.
        assertEquals(Direction.UP, LEVEL.m_8055_(pos).m_61143_(BlockDirection.ANY.getProperty()));

        ServerPlayer other = GAME.join();
        // With dismantling switched off, neither Refined Storage's wrench nor the stick may
        // dismantle. The finally deletes the file again, so the other tests run on defaults even
        // if a click throws.
        config("rs1plus-common.toml", "enableWrenchDismantle = false\n");
        try {
            sneakClick(other, RSItems.WRENCH.get(), pos);
            sneakClick(other, Items.STICK, pos);
        } finally {
            config("rs1plus-common.toml", null);
        }
        assertSame(RSBlocks.EXPORTER.get(), LEVEL.m_8055_(pos).m_60734_());
        assertEquals(0, count(other, RSItems.SPEED_UPGRADE.get()));
    }

    @Test
    void taggedWrenchDismantlesButTaggedRsItemsDoNot() {
        ServerPlayer player = GAME.join();
        BlockPos pos = exporter(controller(fresh()));
        // Sneaking with the speed upgrade must not dismantle, nor may the plain stick click below.
        // Only the sneaking stick click after that removes the block.
        sneakClick(player, RSItems.SPEED_UPGRADE.get(), pos);
        assertSame(RSBlocks.EXPORTER.get(), LEVEL.m_8055_(pos).m_60734_());
        player.setShiftKeyDown(false);
        hold(player, new ItemStack(Items.STICK));
        GAME.rightClick(player, pos, Direction.NORTH);
        assertSame(RSBlocks.EXPORTER.get(), LEVEL.m_8055_(pos).m_60734_());

        sneakClick(player, Items.STICK, pos);
        assertTrue(LEVEL.m_8055_(pos).m_60795_());
        assertEquals(2, count(player, RSItems.SPEED_UPGRADE.get()));
        // The other tag, forge:tools/wrench, counts too.
        BlockPos other = exporter(controller(fresh()));
        sneakClick(player, Items.DIAMOND, other);
        assertTrue(LEVEL.m_8055_(other).m_60795_());
    }

    @Test
    void keepsControllerEnergyAndPortableGridDataAndDropsWhatDoesNotFit() {
        ServerPlayer player = GAME.join();
        BlockPos pos = fresh();
        controller(pos);
        // The controller got 1000 energy in TestHost.controller, and the item put into the
        // inventory must carry all of it.
        sneakClick(player, Items.STICK, pos);
        ItemStack item = player.m_150109_().f_35974_.stream().filter(s -> s.m_150930_(RSItems.CONTROLLER.get())).findFirst().orElseThrow();
        assertEquals(1000, item.getCapability(ForgeCapabilities.ENERGY).resolve().orElseThrow().getEnergyStored());

        set(pos, RSBlocks.PORTABLE_GRID.get());
        ((PortableGridBlockEntity) LEVEL.m_7702_(pos)).getEnergy().receiveEnergy(200, false);
        // Every slot now holds a full diamond stack, so the dismantled portable grid cannot fit
        // and has to be dropped into the world.
        Collections.fill(player.m_150109_().f_35974_, new ItemStack(Items.DIAMOND, 64));
        sneakClick(player, Items.STICK, pos);
        assertTrue(LEVEL.m_8055_(pos).m_60795_());
        // The drop is read as the newest entity in the level. It must carry the 200 energy under
        // the Energy tag and sit at the block's centre x, pos.x + 0.5.
        ItemEntity dropped = (ItemEntity) LEVEL.entities().get(LEVEL.entities().size() - 1);
        assertTrue(dropped.getItem().m_150930_(RSBlocks.PORTABLE_GRID.get().asItem()));
        assertEquals(200, dropped.getItem().m_41783_().m_128451_("Energy"));
        assertEquals(pos.m_123341_() + 0.5, dropped.position().f_82479_);
        assertFalse(dropped.getItem().m_41619_());

        // Of a crafting grid panel's five sticks only one fits; the other four drop.
        set(pos, ModBlocks.CRAFTING_GRID_PANEL.get());
        ((GridBlockEntity) LEVEL.m_7702_(pos)).getNode().getCraftingMatrix().m_6836_(0, new ItemStack(Items.STICK, 5));
        // Slot 1 gets 63 sticks, leaving room for exactly one, since every other slot still holds
        // 64 diamonds.
        player.m_150109_().f_35974_.set(1, new ItemStack(Items.STICK, 63));
        sneakClick(player, RSItems.WRENCH.get(), pos);
        assertEquals(64, count(player, Items.STICK));
        assertTrue(LEVEL.entities().stream().anyMatch(e -> e instanceof ItemEntity i && i.getItem().m_150930_(Items.STICK) && i.getItem().m_41613_() == 4));
    }
}
