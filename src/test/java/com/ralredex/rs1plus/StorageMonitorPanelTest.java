/*
 * Drives a storage monitor panel, placed on a powered controller, through the in-game host. Right
 * clicks deposit the monitored item and left clicks extract it. A drawn frame must show the item,
 * its count and, for fluids, a textured quad inside the panel's block. Every step reads the same
 * network, so each count builds on the one before: 40, then 90, 26 and 1500.
 */
package com.ralredex.rs1plus;

import static com.ralredex.rs1plus.TestHost.GAME;
import static com.ralredex.rs1plus.TestHost.LEVEL;
import static com.ralredex.rs1plus.TestHost.controller;
import static com.ralredex.rs1plus.TestHost.fresh;
import static com.ralredex.rs1plus.TestHost.hold;
import static com.ralredex.rs1plus.TestHost.place;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.refinedmods.refinedstorage.api.util.Action;
import com.refinedmods.refinedstorage.apiimpl.network.Network;
import com.refinedmods.refinedstorage.apiimpl.network.node.StorageMonitorNetworkNode;
import com.refinedmods.refinedstorage.blockentity.StorageMonitorBlockEntity;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fluids.FluidStack;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class StorageMonitorPanelTest {
    /**
     * Rendered poses are relative to the player's eye. Subtracting the block corner and adding the
     * eye position back gives the point within the block. That point must lie strictly between 0
     * and 1 on each axis, so a pose exactly on a block edge fails.
     */
    private static boolean inside(Matrix4f pose, BlockPos pos) {
        Vec3 camera = Minecraft.m_91087_().f_91074_.getEyePosition();
        Vector3f at = pose.getTranslation(new Vector3f()).sub(pos.m_123341_(), pos.m_123342_(), pos.m_123343_())
            .add((float) camera.f_82479_, (float) camera.f_82480_, (float) camera.f_82481_);
        return at.x > 0 && at.x < 1 && at.y > 0 && at.y < 1 && at.z > 0 && at.z < 1;
    }

    @Test
    void depositsExtractsFromItsFaceAndDrawsTheAmount() {
        ServerPlayer player = GAME.join();
        BlockPos origin = fresh();
        Network network = controller(origin).getNetwork();
        // place returns the block east of the controller, and the clicks below treat EAST as the
        // panel's face.
        BlockPos pos = place(player, "rs1plus:storage_monitor_panel", origin, Direction.EAST);
        StorageMonitorNetworkNode node = ((StorageMonitorBlockEntity) LEVEL.m_7702_(pos)).getNode();
        ItemStack diamond = new ItemStack(Items.DIAMOND);
        node.getItemFilters().setStackInSlot(0, diamond);

        hold(player, new ItemStack(Items.DIAMOND, 40));
        GAME.rightClick(player, pos, Direction.EAST);
        assertEquals(40, network.getItemCount(diamond));
        assertTrue(player.m_21205_().m_41619_());

        // With an empty hand every stack of the monitored item goes in, and nothing else.
        List<ItemStack> items = player.m_150109_().f_35974_;
        // Slots 5 and 7 add 30 + 20 to the 40 already stored, giving 90, while the 3 sticks in
        // slot 6 must stay put.
        items.set(5, new ItemStack(Items.DIAMOND, 30));
        items.set(6, new ItemStack(Items.STICK, 3));
        items.set(7, new ItemStack(Items.DIAMOND, 20));
        GAME.rightClick(player, pos, Direction.EAST);
        assertEquals(90, network.getItemCount(diamond));
        assertEquals(3, items.get(6).m_41613_());

        // A left click takes a stack out, but only on the panel's face.
        GAME.leftClick(player, pos, Direction.NORTH);
        assertEquals(90, network.getItemCount(diamond));
        // One full stack of 64 comes out, 90 - 64 = 26, into slot 0, the main hand slot the first
        // deposit emptied.
        GAME.leftClick(player, pos, Direction.EAST);
        assertEquals(26, network.getItemCount(diamond));
        assertEquals(64, items.get(0).m_41613_());

        // 26 + 1474 = 1500, which the panel must print as "1.5K" in opaque white.
        network.insertItem(diamond, 1474, Action.PERFORM);
        MultiBufferSource.BufferSource frame = GAME.drawFrame();
        // Both are drawn inside the panel's block, once the camera is added back.
        assertTrue(frame.items.stream().anyMatch(i -> i.stack().m_41720_() == Items.DIAMOND && inside(i.pose(), pos)));
        assertTrue(frame.texts.stream().anyMatch(t -> t.text().equals("1.5K") && t.color() == 0xffffffff && inside(t.pose(), pos)));

        node.setType(StorageMonitorNetworkNode.TYPE_FLUIDS);
        node.getFluidFilters().setFluid(0, new FluidStack(Fluids.WATER, 1000));
        // 2500 units of water must show as "2.5", so fluid text counts thousands of units. The
        // fluid itself is one quad, the four vertices counted below.
        network.insertFluid(Fluids.WATER, 2500);
        frame = GAME.drawFrame();
        assertTrue(frame.texts.stream().anyMatch(t -> t.text().equals("2.5")));
        assertEquals(4, frame.drawn.stream().filter(v -> v.type() == RenderType.m_110497_(InventoryMenu.f_39692_)
            && inside(new Matrix4f().translation(v.pos()), pos)).count());
    }
}
