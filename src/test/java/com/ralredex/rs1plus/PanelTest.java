/*
 * Tests panel blocks: placement on each face of a host block, their thin plate shape, the network
 * capability offered only on the side they hang on, joining a network only through the block they
 * are attached to, the facing of the storage monitor panel, opening menus under network
 * permissions, and recolouring with dye on the server and on the client. node() and facing() read
 * a panel's network node and stored direction from LEVEL, and bounds() merges the boxes of a
 * block's shape into one.
 */
package com.ralredex.rs1plus;

import static com.ralredex.rs1plus.TestHost.GAME;
import static com.ralredex.rs1plus.TestHost.LEVEL;
import static com.ralredex.rs1plus.TestHost.controller;
import static com.ralredex.rs1plus.TestHost.fresh;
import static com.ralredex.rs1plus.TestHost.hold;
import static com.ralredex.rs1plus.TestHost.lastMessage;
import static com.ralredex.rs1plus.TestHost.place;
import static com.ralredex.rs1plus.TestHost.set;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralredex.rs1plus.block.ModBlocks;
import com.ralredex.rs1plus.blockentity.GridPanelBlockEntity;
import com.ralredex.rs1plus.panel.PanelColorSwap;
import com.refinedmods.refinedstorage.RSBlockEntities;
import com.refinedmods.refinedstorage.api.network.node.INetworkNode;
import com.refinedmods.refinedstorage.api.network.security.Permission;
import com.refinedmods.refinedstorage.apiimpl.API;
import com.refinedmods.refinedstorage.apiimpl.network.node.NetworkNode;
import com.refinedmods.refinedstorage.block.BaseBlock;
import com.refinedmods.refinedstorage.block.BlockDirection;
import com.refinedmods.refinedstorage.block.NetworkNodeBlock;
import com.refinedmods.refinedstorage.blockentity.ControllerBlockEntity;
import com.refinedmods.refinedstorage.blockentity.NetworkNodeBlockEntity;
import com.refinedmods.refinedstorage.capability.NetworkNodeProxyCapability;
import com.refinedmods.refinedstorage.container.CrafterManagerContainerMenu;
import com.refinedmods.refinedstorage.container.CraftingMonitorContainerMenu;
import com.refinedmods.refinedstorage.container.GridContainerMenu;
import com.refinedmods.refinedstorage.container.StorageMonitorContainerMenu;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class PanelTest {
    /**
     * Throws ClassCastException if no network node block entity is at pos.
     */
    private static NetworkNode node(BlockPos pos) {
        return ((NetworkNodeBlockEntity<?>) LEVEL.m_7702_(pos)).getNode();
    }

    private static Direction facing(BlockPos pos) {
        BlockState state = LEVEL.m_8055_(pos);
        // Reads whichever direction property the block's BlockDirection declares.
        return state.m_61143_(((BaseBlock) state.m_60734_()).getDirection().getProperty());
    }

    @Test
    void placesOnEveryFaceAgainstItsBlockAndJoinsOnlyThroughIt() {
        ServerPlayer player = GAME.join();
        BlockPos wall = fresh();
        set(wall, Blocks.STONE);
        // Places a new grid panel on every face of the same stone block.
        for (Direction face : Direction.values()) {
            BlockPos pos = place(player, "rs1plus:grid_panel", wall, face);
            // attached is the panel's side that touches the wall, opposite the clicked face.
            Direction attached = face.m_122424_();
            // Vertical faces store the flipped face, horizontal ones the clicked face.
            assertEquals(face.m_122434_() == Direction.Axis.Y ? attached : face, facing(pos));

            // The outline and collision are a thin plate touching the block it hangs on.
            BlockState state = LEVEL.m_8055_(pos);
            // b holds min x, y, z then max x, y, z of all the shape's boxes.
            double[] b = bounds(state.m_60768_(LEVEL, pos).boxes());
            // Axis ordinals X, Y and Z are 0, 1 and 2, so b[axis] and b[axis + 3] are the plate's
            // extent along the face normal.
            int axis = face.m_122434_().ordinal();
            // The thickness must lie between 0.15 and 0.2 of a block, i.e. between 2.4 and 3.2
            // pixels.
            double depth = b[axis + 3] - b[axis];
            assertTrue(depth > 0.15 && depth < 0.2, face + " depth " + depth);
            // On a face pointing to positive coordinates, such as UP (0, 1, 0), the plate lies at
            // the low side of its block (min 0.0); on DOWN it lies at the high side (max 1.0).
            boolean positive = face.m_122429_() + face.m_122430_() + face.m_122431_() > 0;
            assertEquals(positive ? 0.0 : 1.0, positive ? b[axis] : b[axis + 3], 1e-9);
            // Collision uses the same boxes as the outline.
            assertEquals(state.m_60768_(LEVEL, pos).boxes(), state.getCollisionShape(LEVEL, pos).boxes());
            // Each corner bracket bar of a north panel is 1.1 by 2.1 pixels on its face.
            for (double[] box : state.m_60768_(LEVEL, pos).boxes()) {
                // On a north panel, boxes whose min z is 13.1 pixels are the corner bracket bars.
                if (face == Direction.NORTH && Math.abs(box[2] * 16 - 13.1) < 1e-9) {
                    // Width times height times 256 gives square pixels: 1.1 × 2.1 = 2.31.
                    assertEquals(2.31, (box[3] - box[0]) * (box[4] - box[1]) * 256, 1e-9);
                }
            }

            GridPanelBlockEntity be = assertInstanceOf(GridPanelBlockEntity.class, LEVEL.m_7702_(pos));
            // The block entity is the mod's class but carries RS's GRID type.
            assertSame(RSBlockEntities.GRID.get(), be.getType());
            for (Direction side : Direction.values()) {
                // The node proxy capability is offered only on the attached side, so cables on any
                // other side can't connect.
                assertEquals(side == attached, be.getCapability(NetworkNodeProxyCapability.NETWORK_NODE_PROXY_CAPABILITY, side).isPresent());
            }
            // A query with no side still finds the node.
            assertTrue(be.getCapability(NetworkNodeProxyCapability.NETWORK_NODE_PROXY_CAPABILITY, null).isPresent());
        }

        // On a controller's face it joins; next to the controller but hung on another block, it doesn't.
        BlockPos origin = fresh();
        ControllerBlockEntity controller = controller(origin);
        // A panel hung on the controller's top joins its network and shows CONNECTED.
        BlockPos joined = place(player, "rs1plus:crafting_grid_panel", origin, Direction.UP);
        assertSame(controller.getNetwork(), node(joined).getNetwork());
        assertTrue(LEVEL.m_8055_(joined).m_61143_(NetworkNodeBlock.CONNECTED));
        // The stone is two blocks north of the controller, so a panel on the stone's south face
        // sits right next to the controller while hanging on the stone.
        BlockPos stone = origin.relative(Direction.NORTH).relative(Direction.NORTH);
        set(stone, Blocks.STONE);
        BlockPos beside = place(player, "rs1plus:grid_panel", stone, Direction.SOUTH);
        assertNull(node(beside).getNetwork());
        assertFalse(LEVEL.m_8055_(beside).m_61143_(NetworkNodeBlock.CONNECTED));
    }

    @Test
    void storageMonitorPanelFacesTheClickedSideOrThePlayer() {
        ServerPlayer player = GAME.join();
        BlockPos wall = fresh();
        set(wall, Blocks.STONE);
        DirectionProperty direction = BlockDirection.HORIZONTAL.getProperty();
        // On a side face the panel faces the clicked side.
        assertEquals(Direction.WEST, LEVEL.m_8055_(place(player, "rs1plus:storage_monitor_panel", wall, Direction.WEST)).m_61143_(direction));
        // On top and bottom it faces back toward the player.
        player.lookAt(new Vec3(0, 70, 0), new Vec3(1, 70, 0));
        assertEquals(Direction.WEST, LEVEL.m_8055_(place(player, "rs1plus:storage_monitor_panel", wall, Direction.UP)).m_61143_(direction));
        // Looking toward -z (north) makes a panel on the bottom face south.
        player.lookAt(new Vec3(0, 70, 0), new Vec3(0, 70, -1));
        assertEquals(Direction.SOUTH, LEVEL.m_8055_(place(player, "rs1plus:storage_monitor_panel", wall, Direction.DOWN)).m_61143_(direction));
    }

    @Test
    void opensGridsAndMonitorsOnlyWithPermission() {
        ServerPlayer player = GAME.join();
        BlockPos origin = fresh();
        ControllerBlockEntity controller = controller(origin);
        BlockPos crafting = place(player, "rs1plus:crafting_grid_panel", origin, Direction.UP);
        // An empty hand lets the right-click open the panel instead of using a held item.
        hold(player, ItemStack.f_41583_);
        GAME.rightClick(player, crafting, Direction.UP);
        GridContainerMenu grid = assertInstanceOf(GridContainerMenu.class, player.containerMenu);
        assertSame(node(crafting), grid.getGrid());
        // The crafting grid panel has a 9-slot crafting matrix.
        assertEquals(9, grid.getGrid().getCraftingMatrix().m_6643_());
        GAME.closeMenu(player);

        BlockPos manager = place(player, "rs1plus:crafter_manager_panel", origin, Direction.EAST);
        BlockPos monitor = place(player, "rs1plus:crafting_monitor_panel", origin, Direction.WEST);
        BlockPos storage = place(player, "rs1plus:storage_monitor_panel", origin, Direction.NORTH);
        hold(player, ItemStack.f_41583_);
        GAME.rightClick(player, manager, Direction.EAST);
        assertInstanceOf(CrafterManagerContainerMenu.class, player.containerMenu);
        GAME.closeMenu(player);
        GAME.rightClick(player, monitor, Direction.WEST);
        assertInstanceOf(CraftingMonitorContainerMenu.class, player.containerMenu);
        GAME.closeMenu(player);
        // The storage monitor panel is opened with sneak held; sneak is released after its menu
        // closes.
        player.setShiftKeyDown(true);
        GAME.rightClick(player, storage, Direction.NORTH);
        assertInstanceOf(StorageMonitorContainerMenu.class, player.containerMenu);
        GAME.closeMenu(player);
        player.setShiftKeyDown(false);

        // AUTOCRAFTING alone refuses the crafter manager and the crafting monitor; MODIFY refuses grids.
        controller.getNetwork().getSecurityManager().deny(player.m_20148_(), Permission.AUTOCRAFTING);
        for (BlockPos pos : new BlockPos[]{manager, monitor}) {
            player.messages().clear();
            // Each panel is clicked on the side it faces.
            GAME.rightClick(player, pos, facing(pos));
            assertNull(player.containerMenu);
            assertEquals("You have no permission to perform that action.", lastMessage(player));
        }
        GAME.rightClick(player, crafting, Direction.UP);
        assertInstanceOf(GridContainerMenu.class, player.containerMenu);
        GAME.closeMenu(player);
        ServerPlayer other = GAME.join();
        // A second player, denied MODIFY and sneaking, is refused by all four panels.
        controller.getNetwork().getSecurityManager().deny(other.m_20148_(), Permission.MODIFY);
        other.setShiftKeyDown(true);
        for (BlockPos pos : new BlockPos[]{crafting, manager, monitor, storage}) {
            other.messages().clear();
            GAME.rightClick(other, pos, facing(pos));
            assertNull(other.containerMenu);
            assertEquals("You have no permission to perform that action.", lastMessage(other));
        }
    }

    @Test
    void dyeRecoloursKeepingFacingConnectionAndNode() {
        ServerPlayer player = GAME.join();
        BlockPos origin = fresh();
        controller(origin);
        BlockPos pos = place(player, "rs1plus:crafter_manager_panel", origin, Direction.SOUTH);
        NetworkNode before = node(pos);
        // Two red dyes, so one use can be seen to consume exactly one.
        hold(player, new ItemStack(Items.DYES.get(DyeColor.RED), 2));
        GAME.rightClick(player, pos, Direction.SOUTH);
        BlockState red = LEVEL.m_8055_(pos);
        assertSame(ModBlocks.CRAFTER_MANAGER_PANEL_COLORED.get(DyeColor.RED).get(), red.m_60734_());
        assertEquals(Direction.SOUTH, facing(pos));
        assertTrue(red.m_61143_(NetworkNodeBlock.CONNECTED));
        // The node instance and its network survive the swap to the red block.
        assertSame(before, node(pos));
        assertNotNull(before.getNetwork());
        assertEquals(1, player.m_21205_().m_41613_());

        // The same colour keeps the dye and the panel opens as usual; light blue is the base panel's colour.
        GAME.rightClick(player, pos, Direction.SOUTH);
        // Clicking with the colour it already has leaves the state and the dye count unchanged and
        // opens the menu.
        assertEquals(red, LEVEL.m_8055_(pos));
        assertEquals(1, player.m_21205_().m_41613_());
        assertInstanceOf(CrafterManagerContainerMenu.class, player.containerMenu);
        GAME.closeMenu(player);
        hold(player, new ItemStack(Items.DYES.get(DyeColor.LIGHT_BLUE), 2));
        // Light blue turns the panel back into the uncoloured base block, using the second red...
        // no, the first of two light blue dyes.
        GAME.rightClick(player, pos, Direction.SOUTH);
        assertSame(ModBlocks.CRAFTER_MANAGER_PANEL.get(), LEVEL.m_8055_(pos).m_60734_());
        // A second light blue click finds the base colour already set, keeps the last dye and
        // opens the menu, which is closed below.
        GAME.rightClick(player, pos, Direction.SOUTH);
        assertSame(ModBlocks.CRAFTER_MANAGER_PANEL.get(), LEVEL.m_8055_(pos).m_60734_());
        assertEquals(1, player.m_21205_().m_41613_());
        GAME.closeMenu(player);

        // In creative the dye is kept.
        player.setCreative(true);
        // In creative the blue dye is applied and the stack keeps its single dye.
        hold(player, new ItemStack(Items.DYES.get(DyeColor.BLUE), 1));
        GAME.rightClick(player, pos, Direction.SOUTH);
        assertSame(ModBlocks.CRAFTER_MANAGER_PANEL_COLORED.get(DyeColor.BLUE).get(), LEVEL.m_8055_(pos).m_60734_());
        assertEquals(1, player.m_21205_().m_41613_());
    }

    @Test
    void clientSideRecolourLeavesTheNodeManagerAndDyeAlone() {
        ServerPlayer player = GAME.join();
        BlockPos origin = fresh();
        controller(origin);
        BlockPos pos = place(player, "rs1plus:grid_panel", origin, Direction.DOWN);
        INetworkNode before = node(pos);
        ItemStack dye = new ItemStack(Items.DYES.get(DyeColor.GREEN), 1);
        BlockState state = LEVEL.m_8055_(pos);
        // The swap runs against the client level taken from the Minecraft instance, with the same
        // player and dye.
        PanelColorSwap.trySwapColor((PanelColorSwap.Host) state.m_60734_(), state, Minecraft.m_91087_().f_91073_, pos, player, dye);
        // No network rebuild runs on the client, so facing and connected come from the swap alone.
        BlockState green = LEVEL.m_8055_(pos);
        assertSame(ModBlocks.GRID_PANEL_COLORED.get(DyeColor.GREEN).get(), green.m_60734_());
        // A panel placed on the DOWN face stores UP, the flipped face, as in the placement test.
        assertEquals(Direction.UP, facing(pos));
        assertTrue(green.m_61143_(NetworkNodeBlock.CONNECTED));
        // The server's node manager still holds the same node at pos.
        assertSame(before, API.instance().getNetworkNodeManager(LEVEL).getNode(pos));
        // The dye stack is not consumed on this path.
        assertEquals(1, dye.m_41613_());
    }

    /**
     * Starts from min 1 and max 0, so every box inside the unit cube widens the result; with no
     * boxes the inverted {1, 1, 1, 0, 0, 0} comes back.
     */
    private static double[] bounds(List<double[]> boxes) {
        double[] b = {1, 1, 1, 0, 0, 0};
        for (double[] box : boxes) {
            for (int a = 0; a < 3; a++) {
                b[a] = Math.min(b[a], box[a]);
                b[a + 3] = Math.max(b[a + 3], box[a + 3]);
            }
        }
        return b;
    }
}
