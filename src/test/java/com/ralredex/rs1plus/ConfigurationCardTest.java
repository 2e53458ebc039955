/*
 * Tests a configuration card item that copies a device's settings on a sneaking right-click and
 * pastes them onto a device of the same kind on a plain right-click. Each test joins a player
 * through GAME, takes its own position from fresh(), and places Refined Storage exporters or
 * controllers with the small helpers below. use() drives every block click and returns the
 * interaction result. The tests then check results, chat messages, tooltips, card NBT, the device
 * state, the player's inventory and the outlines drawn each frame.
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
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralredex.rs1plus.item.ModItems;
import com.refinedmods.refinedstorage.RSBlocks;
import com.refinedmods.refinedstorage.RSItems;
import com.refinedmods.refinedstorage.apiimpl.network.node.ExporterNetworkNode;
import com.refinedmods.refinedstorage.blockentity.ControllerBlockEntity;
import com.refinedmods.refinedstorage.blockentity.ExporterBlockEntity;
import com.refinedmods.refinedstorage.blockentity.config.RedstoneMode;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fluids.FluidStack;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class ConfigurationCardTest {
    /**
     * Places an exporter at pos and returns the network node of the block entity there; the cast
     * throws if that block entity is not an ExporterBlockEntity.
     */
    private static ExporterNetworkNode exporter(BlockPos pos) {
        set(pos, RSBlocks.EXPORTER.get());
        return ((ExporterBlockEntity) LEVEL.m_7702_(pos)).getNode();
    }

    /**
     * Moves along the x axis only; the tests use 2 or -2 so two devices have one empty block
     * between them.
     */
    private static BlockPos beside(BlockPos pos, int dx) {
        return pos.m_121955_(new Vec3i(dx, 0, 0));
    }

    /**
     * Speed upgrades stand for any upgrade item in these tests, with count giving the stack size.
     */
    private static ItemStack upgrade(int count) {
        return new ItemStack(RSItems.SPEED_UPGRADE.get(), count);
    }

    /** The player sneak-uses (copies) or uses (pastes) the card on the block. */
    private static InteractionResult use(ServerPlayer player, ItemStack card, BlockPos pos, boolean sneak) {
        hold(player, card);
        player.setShiftKeyDown(sneak);
        InteractionResult result = GAME.rightClick(player, pos, Direction.UP);
        // Sneak is reset so that later clicks in the same test start from a standing player unless
        // they set it again.
        player.setShiftKeyDown(false);
        return result;
    }

    /**
     * Asks the item for its tooltip lines and returns only the text of the first; get(0) throws if
     * the item adds no line.
     */
    private static String tooltip(ItemStack card) {
        List<Component> lines = new ArrayList<>();
        card.m_41720_().m_7373_(card, LEVEL, lines, TooltipFlag.NORMAL);
        return lines.get(0).getString();
    }

    /**
     * Source exporter gets HIGH redstone mode, a diamond filter in slot 0 and two speed upgrades
     * in upgrade slot 1, then its configuration is carried to a second exporter.
     */
    @Test
    void copiesADeviceAndPastesItOntoOneOfTheSameKind() {
        ServerPlayer player = GAME.join();
        BlockPos a = fresh();
        ExporterNetworkNode source = exporter(a);
        ExporterNetworkNode target = exporter(beside(a, 2));
        source.setRedstoneMode(RedstoneMode.HIGH);
        source.getItemFilters().setStackInSlot(0, new ItemStack(Items.DIAMOND));
        source.getUpgrades().setStackInSlot(1, upgrade(2));
        ItemStack card = new ItemStack(ModItems.CONFIGURATION_CARD.get());
        // A new card has no binding, so its tooltip only tells how to start a copy.
        assertEquals("Empty. Sneak-use a device to copy its configuration.", tooltip(card));

        assertEquals(InteractionResult.SUCCESS, use(player, card, a, true));
        assertEquals("Copied the configuration of Exporter", lastMessage(player));
        assertEquals("Holds the configuration of Exporter", tooltip(card));
        // Once bound, the item's display name turns yellow.
        assertEquals(ChatFormatting.YELLOW, ((MutableComponent) card.m_41720_().m_7626_(card)).getColor());
        // The "active" item property reads 1 for a bound card; it drops to 0 after the card is
        // cleared.
        assertEquals(1f, ItemProperties.getProperty(card.m_41720_(), new ResourceLocation("rs1plus", "active")).call(card, null, player, 0));

        // Upgrades are taken from the player rather than created: five sit in main slot 8, the
        // paste needs two for slot 1, so 5 - 2 = 3 remain.
        player.m_150109_().f_35974_.set(8, upgrade(5));
        assertEquals(InteractionResult.SUCCESS, use(player, card, beside(a, 2), false));
        assertEquals("Pasted the configuration of Exporter", lastMessage(player));
        assertEquals(RedstoneMode.HIGH, target.getRedstoneMode());
        assertTrue(target.getItemFilters().getStackInSlot(0).m_150930_(Items.DIAMOND));
        assertEquals(2, target.getUpgrades().getStackInSlot(1).m_41613_());
        assertEquals(3, player.m_150109_().f_35974_.get(8).m_41613_());
    }

    /**
     * Empty cards, devices of another kind and plain cables must not be touched by the card.
     */
    @Test
    void refusesOtherKindsPassesCablesAndEmptyCards() {
        ServerPlayer player = GAME.join();
        BlockPos origin = fresh();
        ControllerBlockEntity controller = controller(origin);
        BlockPos grid = place(player, "rs1plus:grid_panel", origin, Direction.UP);
        BlockPos exporter = beside(origin, -2);
        exporter(exporter);
        BlockPos cable = beside(origin, 2);
        set(cable, RSBlocks.CABLE.get());
        ItemStack card = new ItemStack(ModItems.CONFIGURATION_CARD.get());

        // A plain use with an empty card passes, leaving the click to the block itself.
        assertEquals(InteractionResult.PASS, use(player, card, exporter, false));
        // Binds the card to the exporter so the later pastes have something to refuse.
        use(player, card, exporter, true);
        // A grid panel is another kind of device, so the paste fails and the player is told what
        // the card holds.
        assertEquals(InteractionResult.FAIL, use(player, card, grid, false));
        assertEquals("This card holds the configuration of Exporter", lastMessage(player));
        // A controller is refused as well, and its redstone mode stays at IGNORE.
        assertEquals(InteractionResult.FAIL, use(player, card, origin, false));
        assertEquals(RedstoneMode.IGNORE, controller.getRedstoneMode());
        // A cable is passed over, even by a sneaking copy or clear.
        assertEquals(InteractionResult.PASS, use(player, card, cable, true));
        // The cable click left the binding to the exporter in place.
        assertEquals("Holds the configuration of Exporter", tooltip(card));
    }

    /**
     * A controller copy carries only its redstone mode, and replaces whatever an earlier node copy
     * stored on the card.
     */
    @Test
    void copiesOnlyTheRedstoneModeOfAController() {
        ServerPlayer player = GAME.join();
        BlockPos a = fresh();
        ControllerBlockEntity source = controller(a);
        ControllerBlockEntity target = controller(beside(a, 2));
        source.setRedstoneMode(RedstoneMode.LOW);
        ItemStack card = new ItemStack(ModItems.CONFIGURATION_CARD.get());
        // The exporter gets one speed upgrade so that its copy writes upgrade data to the card.
        BlockPos exporter = exporterAt(beside(a, -2));
        ((ExporterBlockEntity) LEVEL.m_7702_(exporter)).getNode().getUpgrades().setStackInSlot(0, upgrade(1));
        use(player, card, exporter, true);
        // Copying the controller drops what the exporter copy left.
        use(player, card, a, true);
        assertEquals("Holds the configuration of Controller", tooltip(card));
        // Neither the "Config" nor the "Upgrades" key survives the controller copy.
        assertFalse(card.m_41783_().m_128441_("Config") || card.m_41783_().m_128441_("Upgrades"));
        assertEquals(InteractionResult.SUCCESS, use(player, card, beside(a, 2), false));
        assertEquals(RedstoneMode.LOW, target.getRedstoneMode());

        // A controller card never matches a node, and a mode it can't read pastes nothing.
        assertEquals(InteractionResult.FAIL, use(player, card, exporter, false));
        // Writes a redstone mode name the card can't parse; the messages are cleared first so the
        // empty check below sees only this paste's output.
        card.m_41783_().m_128359_("RedstoneMode", "SOMETIMES");
        target.setRedstoneMode(RedstoneMode.HIGH);
        player.messages().clear();
        assertEquals(InteractionResult.FAIL, use(player, card, beside(a, 2), false));
        assertEquals(RedstoneMode.HIGH, target.getRedstoneMode());
        assertTrue(player.messages().isEmpty());
    }

    /**
     * Like exporter(), but returns the position so it can be clicked later.
     */
    private static BlockPos exporterAt(BlockPos pos) {
        exporter(pos);
        return pos;
    }

    /**
     * Pasting fills upgrade slots from the player's inventory and offhand and returns every
     * upgrade it replaces to the player.
     */
    @Test
    void pastesUpgradesFromTheInventoryAndGivesReplacedOnesBack() {
        ServerPlayer player = GAME.join();
        BlockPos a = fresh();
        // The source holds three speed upgrades in slot 0.
        exporter(a).getUpgrades().setStackInSlot(0, upgrade(3));
        ExporterNetworkNode target = exporter(beside(a, 2));
        // Target slot 0 holds a stack upgrade and slot 2 a speed upgrade; the source has nothing
        // in slot 2, so the paste empties it.
        target.getUpgrades().setStackInSlot(0, new ItemStack(RSItems.STACK_UPGRADE.get()));
        target.getUpgrades().setStackInSlot(2, upgrade(1));
        // Filters on the target that the copy doesn't set must be emptied by the paste.
        target.getItemFilters().setStackInSlot(3, new ItemStack(Items.DIAMOND));
        target.getFluidFilters().setFluid(0, new FluidStack(Fluids.WATER, 1000));
        ItemStack card = new ItemStack(ModItems.CONFIGURATION_CARD.get());
        use(player, card, a, true);

        // Two come from the main inventory and the third from the offhand.
        List<ItemStack> main = player.m_150109_().f_35974_;
        // Main slot 3 and offhand slot 0 hold 2 + 2 = 4 for the 3 needed: both from main, one from
        // the offhand, leaving 1 there.
        main.set(3, upgrade(2));
        player.m_150109_().f_35976_.set(0, upgrade(2));
        use(player, card, beside(a, 2), false);
        assertEquals(3, target.getUpgrades().getStackInSlot(0).m_41613_());
        assertTrue(target.getUpgrades().getStackInSlot(2).m_41619_());
        assertEquals(1, player.m_150109_().f_35976_.get(0).m_41613_());
        // The replaced stack upgrade came back to the main inventory.
        assertEquals(1, main.stream().filter(s -> s.m_150930_(RSItems.STACK_UPGRADE.get())).count());
        // Main slot 3 was used up, so the one speed upgrade left is the one removed from target
        // slot 2.
        assertEquals(1, main.stream().filter(s -> s.m_150930_(RSItems.SPEED_UPGRADE.get())).mapToInt(ItemStack::m_41613_).sum());
        // Filters are emptied first, so those the copied configuration doesn't set end up empty.
        assertTrue(target.getItemFilters().getStackInSlot(3).m_41619_());
        assertTrue(target.getFluidFilters().getFluid(0).isEmpty());

        // With too few upgrades the slot takes what there is; with none it stays; in creative it is filled.
        ExporterNetworkNode other = exporter(beside(a, 4));
        ServerPlayer poor = GAME.join();
        use(poor, card, beside(a, 4), false);
        // With no upgrades at all the slot stays empty.
        assertTrue(other.getUpgrades().getStackInSlot(0).m_41619_());
        poor.m_150109_().f_35974_.set(3, upgrade(1));
        use(poor, card, beside(a, 4), false);
        // One upgrade fills the slot only to 1 of the 3 copied.
        assertEquals(1, other.getUpgrades().getStackInSlot(0).m_41613_());
        poor.setCreative(true);
        use(poor, card, beside(a, 4), false);
        // In creative the slot reaches the full 3.
        assertEquals(3, other.getUpgrades().getStackInSlot(0).m_41613_());
        // The creative paste took nothing from the inventory; the one speed upgrade the player has
        // again is the one the slot held before, handed back.
        assertEquals(1, poor.m_150109_().f_35974_.stream().filter(s -> s.m_150930_(RSItems.SPEED_UPGRADE.get())).mapToInt(ItemStack::m_41613_).sum());
    }

    /**
     * A sneaking use in the air or on a block that is no device clears a bound card.
     */
    @Test
    void sneakUseInTheAirOrOnAPlainBlockClears() {
        ServerPlayer player = GAME.join();
        BlockPos a = fresh();
        exporter(a);
        set(beside(a, 2), Blocks.STONE);
        ItemStack card = new ItemStack(ModItems.CONFIGURATION_CARD.get());
        use(player, card, a, true);
        // rightClickAir doesn't go through use(), so sneak is set here directly and stays on for
        // both air clicks.
        player.setShiftKeyDown(true);
        // The first sneaking air click clears the card: the "NodeId" key is removed and a chat
        // message confirms it.
        assertEquals(InteractionResult.SUCCESS, GAME.rightClickAir(player));
        assertFalse(card.m_41783_().m_128441_("NodeId"));
        assertEquals("Configuration Card cleared", lastMessage(player));
        // A second sneaking air click on the now empty card passes.
        assertEquals(InteractionResult.PASS, GAME.rightClickAir(player));

        use(player, card, a, true);
        // After binding again, a sneaking use on stone clears the card too, and the "active"
        // property falls to 0.
        assertEquals(InteractionResult.SUCCESS, use(player, card, beside(a, 2), true));
        assertFalse(card.m_41783_().m_128441_("NodeId"));
        assertEquals(0f, ItemProperties.getProperty(card.m_41720_(), new ResourceLocation("rs1plus", "active")).call(card, null, player, 0));
    }

    /**
     * While held, a bound card draws a cyan outline around its bound block, and after a paste a
     * green outline on the target that fades.
     */
    @Test
    void outlinesTheBoundBlockAndFlashesGreenAfterAPaste() throws InterruptedException {
        ServerPlayer player = GAME.join();
        BlockPos a = fresh();
        BlockPos b = beside(a, 2);
        exporter(a);
        exporter(b);
        ItemStack card = new ItemStack(ModItems.CONFIGURATION_CARD.get());
        use(player, card, a, true);
        // Cyan (0, 1, 1) outline around the bound exporter, with an alpha no higher than 0.9.
        assertOutline(GAME.drawFrame(), a, 0, 1, 1, 0.9f);

        use(player, card, b, false);
        // The alpha of the first green vertex on the frame after the paste is the starting point
        // of the fade.
        float first = lines(GAME.drawFrame(), 0, 1, 0).get(0).color().w;
        // On the next frame the green outline sits around the target and is no brighter than that
        // start.
        assertOutline(GAME.drawFrame(), b, 0, 1, 0, first);
        // It fades: 300 ms later it is at most 0.6 (or already gone on a slow machine).
        Thread.sleep(300);
        List<MultiBufferSource.Vertex> later = lines(GAME.drawFrame(), 0, 1, 0);
        assertTrue(later.isEmpty() || later.get(0).color().w < first - 0.3);
        // After 800 ms in total no green line is drawn any more.
        Thread.sleep(500);
        assertTrue(lines(GAME.drawFrame(), 0, 1, 0).isEmpty());
        // Only a held card bound in this dimension draws.
        card.m_41783_().m_128359_("Dimension", "minecraft:the_nether");
        assertTrue(lines(GAME.drawFrame(), 0, 1, 1).isEmpty());
        // The dimension is restored, so only the empty hand stops the outline in the next check.
        card.m_41783_().m_128359_("Dimension", "minecraft:overworld");
        hold(player, ItemStack.f_41583_);
        assertTrue(lines(GAME.drawFrame(), 0, 1, 1).isEmpty());
    }

    /**
     * Keeps the drawn vertices whose colour equals r, g and b exactly, ignoring alpha, in the
     * order they were drawn.
     */
    private static List<MultiBufferSource.Vertex> lines(MultiBufferSource.BufferSource frame, float r, float g, float b) {
        return frame.drawn.stream().filter(v -> v.color().x == r && v.color().y == g && v.color().z == b).toList();
    }

    /** 12 edges of the block's full-cube outline, in world space once the camera is added back. */
    private static void assertOutline(MultiBufferSource.BufferSource frame, BlockPos pos, float r, float g, float b, float maxAlpha) {
        List<MultiBufferSource.Vertex> vertices = lines(frame, r, g, b);
        // 12 edges of two vertices each give 24.
        assertEquals(24, vertices.size());
        // Vertices are drawn relative to the camera, so the local player's eye position is added
        // back before comparing with world coordinates.
        Vec3 camera = Minecraft.m_91087_().f_91074_.getEyePosition();
        for (MultiBufferSource.Vertex v : vertices) {
            Vector3f world = new Vector3f(v.pos()).add((float) camera.f_82479_, (float) camera.f_82480_, (float) camera.f_82481_);
            // maxAlpha is an upper bound, which allows for a fade that has already begun.
            assertTrue(v.color().w <= maxAlpha);
            // Each coordinate must lie within 0.001 of the block's low face or its high face
            // (coordinate + 1); for a block at x = 5, a vertex at 6.0 passes and one at 5.5 fails.
            assertEquals(0, Math.min(Math.abs(world.x - pos.m_123341_()), Math.abs(world.x - pos.m_123341_() - 1)), 1e-3);
            assertEquals(0, Math.min(Math.abs(world.y - pos.m_123342_()), Math.abs(world.y - pos.m_123342_() - 1)), 1e-3);
            assertEquals(0, Math.min(Math.abs(world.z - pos.m_123343_()), Math.abs(world.z - pos.m_123343_() - 1)), 1e-3);
        }
    }
}
