/*
 * Handles players right-clicking blocks, and turns a wrench click on a Refined Storage block into
 * a dismantle. The handler runs through a series of early returns: the level's f_46443_ flag,
 * whether the block is a BaseBlock, whether the held stack is a tagged wrench from outside the
 * refinedstorage namespace, and the player's m_6047_ and ServerPlayer type. Only then does it call
 * WrenchDismantleHelper.tryDismantle. The event is changed only when that call reports success.
 */
package com.ralredex.rs1plus.wrench;

import com.refinedmods.refinedstorage.block.BaseBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Intercepts wrench usage on Refined Storage blocks.
 *
 * High-priority RightClickBlock; consumes the event only when we actually dismantle the block.
 */
@Mod.EventBusSubscriber(modid = "rs1plus")
public class WrenchCompatListener {

    /**
     * An item counts as a wrench if it carries either of these two forge tags; one tag is enough.
     */
    private static final TagKey<Item> FORGE_WRENCHES = ItemTags.create(new ResourceLocation("forge", "wrenches"));
    private static final TagKey<Item> FORGE_TOOLS_WRENCH = ItemTags.create(new ResourceLocation("forge", "tools/wrench"));

    /**
     * Running at HIGH priority lets a successful dismantle cancel the event before normal-priority
     * listeners that skip cancelled events see it.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Level level = event.getLevel();
        if (level.f_46443_) {
            return;
        }

        BlockPos pos = event.getPos();
        BlockState state = level.m_8055_(pos);
        // Any block that is not a BaseBlock leaves the event untouched.
        if (!(state.m_60734_() instanceof BaseBlock)) {
            return;
        }

        Player player = event.getEntity();
        ItemStack held = player.m_21120_(event.getHand());
        // Refined Storage's own items are skipped even if they are tagged as wrenches, so their
        // usual click behaviour stays; an empty hand never qualifies.
        if (held.m_41619_() || isRefinedStorageItem(held) || !isWrench(held)) {
            return;
        }

        if (!player.m_6047_() || !(player instanceof ServerPlayer)) {
            return;
        }

        // On false (feature disabled, no block entity, or no BUILD permission) nothing is denied,
        // so the normal interaction still runs.
        boolean dismantled = WrenchDismantleHelper.tryDismantle(player, level, pos, state);
        if (!dismantled) {
            return;
        }

        // Denying both block and item use, then cancelling with SUCCESS, stops the block's
        // activation and the wrench's own use from running on the removed position.
        event.setUseBlock(Event.Result.DENY);
        event.setUseItem(Event.Result.DENY);
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.SUCCESS);

        // Swing the player's hand.
        player.m_21011_(event.getHand(), true);
    }

    private static boolean isRefinedStorageItem(ItemStack stack) {
        // The check relies only on the registry namespace of the stack's item.
        ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_());
        return id != null && id.m_135827_().equals("refinedstorage");
    }

    private static boolean isWrench(ItemStack stack) {
        return stack.m_204117_(FORGE_WRENCHES) || stack.m_204117_(FORGE_TOOLS_WRENCH);
    }
}
