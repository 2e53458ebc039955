package com.ralredex.rs1plus;

import com.refinedmods.refinedstorage.RSBlocks;
import com.refinedmods.refinedstorage.blockentity.ControllerBlockEntity;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

import standin.Game;

/**
 * The stand-in host, booted once for every test class with no config files, and what the tests
 * do in its world. Each test builds in its own part of the world (fresh()).
 */
final class TestHost {
    static final Path CONFIG = Path.of("config");
    static final Game GAME;
    static final ServerLevel LEVEL;
    private static int next;

    static {
        config("rs1plus-client.toml", null);
        config("rs1plus-common.toml", null);
        GAME = Game.start();
        LEVEL = GAME.level();
    }

    private TestHost() {
    }

    static synchronized BlockPos fresh() {
        return new BlockPos(100 * ++next, 64, 0);
    }

    static Item item(String id) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
    }

    static ItemStack stack(String id, int count) {
        return new ItemStack(item(id), count);
    }

    static void set(BlockPos pos, Block block) {
        LEVEL.m_46597_(pos, block.m_49966_());
    }

    static void hold(ServerPlayer player, ItemStack stack) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
    }

    /** A powered controller at pos. */
    static ControllerBlockEntity controller(BlockPos pos) {
        set(pos, RSBlocks.CONTROLLER.get());
        ControllerBlockEntity controller = (ControllerBlockEntity) LEVEL.m_7702_(pos);
        controller.getEnergy().receiveEnergy(1000, false);
        return controller;
    }

    /** The player right-clicks the face of against with the item; returns where a block would go. */
    static BlockPos place(ServerPlayer player, String item, BlockPos against, Direction face) {
        hold(player, stack(item, 1));
        GAME.rightClick(player, against, face);
        return against.relative(face);
    }

    static String lastMessage(ServerPlayer player) {
        List<Component> messages = player.messages();
        return messages.isEmpty() ? "" : messages.get(messages.size() - 1).getString();
    }

    /** Writes (or, with null, deletes) a config file; a running game is told to re-read its configs. */
    static void config(String file, String toml) {
        try {
            Files.createDirectories(CONFIG);
            if (toml == null) {
                Files.deleteIfExists(CONFIG.resolve(file));
            } else {
                Files.writeString(CONFIG.resolve(file), toml);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (GAME != null) {
            GAME.reloadConfigs();
        }
    }
}
