/*
 * Copies a Refined Storage device's settings onto a card stack's tag and later writes them back to
 * another device with the same node id. onItemUseFirst dispatches on the clicked block: cables are
 * passed over, NetworkNode devices go through copyConfiguration or pasteConfiguration,
 * IRedstoneConfigurable non-nodes go through handleControllerInteraction, and other blocks can
 * clear the card. Filter and upgrade inventories are found by reflection, and the resolved Method
 * lists are cached per node class in static concurrent maps shared by all card instances. A paste
 * swaps upgrades between the device and the player's inventory, then sends a
 * ConfigurationFeedbackPacket to that player.
 */
package com.ralredex.rs1plus.item;

import com.ralredex.rs1plus.network.ConfigurationFeedbackPacket;
import com.ralredex.rs1plus.network.ModNetworking;
import com.refinedmods.refinedstorage.api.network.node.INetworkNode;
import com.refinedmods.refinedstorage.apiimpl.network.node.NetworkNode;
import com.refinedmods.refinedstorage.blockentity.config.IRedstoneConfigurable;
import com.refinedmods.refinedstorage.blockentity.config.RedstoneMode;
import com.refinedmods.refinedstorage.inventory.fluid.FluidInventory;
import com.refinedmods.refinedstorage.util.NetworkUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Copies a device's configuration and pastes it onto other devices of the same type.<p>
 *
 * Sneak-using a device copies its configuration, filters and upgrades (or, for
 * non-node blocks with a redstone mode, just the redstone mode). Using a matching
 * device pastes it, pulling the needed upgrades from the player's inventory and
 * giving back any replaced ones.
 *
 * @see ConfigurationFeedbackPacket
 */
public class ConfigurationCardItem extends Item
{
    /**
     * These are top-level keys in the card's tag, and clearConfiguration removes each of them, so
     * any new top-level key must also be removed there. TAG_UPGRADE_SLOT is the exception: it
     * lives inside each entry of the Upgrades list.
     */
    private static final String TAG_NODE_ID = "NodeId";
    private static final String TAG_DEVICE_ID = "DeviceId";
    private static final String TAG_CONFIG = "Config";
    private static final String TAG_UPGRADES = "Upgrades";
    private static final String TAG_UPGRADE_SLOT = "Slot";
    private static final String TAG_REDSTONE_MODE = "RedstoneMode";
    /**
     * These two keys are public, unlike the others. storeDeviceAndLocation writes them from the
     * clicked position and the level.
     */
    public static final String TAG_POS = "Pos";
    public static final String TAG_DIMENSION = "Dimension";

    /**
     * {@link #TAG_NODE_ID}'s value when the copied device is a controller rather than a network node.
     */
    private static final String CONTROLLER_SENTINEL_ID = "controller";

    /**
     * Candidate accessor names for a node's filter inventories, tried in order. The
     * resolved methods are cached per node class below.
     */
    private static final String[] ITEM_FILTER_METHOD_NAMES = {"getItemFilters", "getExportFilterItems"};
    /**
     * A node class may have none of these names. Its cached list is then empty, and the matching
     * getter returns null.
     */
    private static final String[] FLUID_FILTER_METHOD_NAMES = {"getFluidFilters", "getOut"};

    /**
     * The caches are keyed by the node's runtime class. An empty Optional records that the class
     * has no public getUpgrades, so the lookup is not repeated. computeIfAbsent on
     * ConcurrentHashMap lets concurrent callers share the caches.
     */
    private static final Map<Class<?>, Optional<Method>> UPGRADES_METHOD_CACHE = new ConcurrentHashMap<>();
    /**
     * Each list holds only the candidate names the class actually has, in the order of its name
     * array, and the list can be empty.
     */
    private static final Map<Class<?>, List<Method>> ITEM_FILTER_METHOD_CACHE = new ConcurrentHashMap<>();
    private static final Map<Class<?>, List<Method>> FLUID_FILTER_METHOD_CACHE = new ConcurrentHashMap<>();

    public ConfigurationCardItem(Properties properties) {
        super(properties);
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        return super.m_7626_(stack).m_6881_().m_130940_(ChatFormatting.YELLOW);
    }

    /**
     * This runs before the block's own use handling. The order of the checks decides the path: the
     * f_46443_ side returns SUCCESS without touching the card, a cable returns PASS,
     * non-NetworkNode entities go to the redstone or clear path, and a NetworkNode goes to copy
     * when m_6144_ is true or to paste otherwise.
     */
    @Override
    public InteractionResult onItemUseFirst(ItemStack stack, UseOnContext context) {
        // Only the other side reads or writes the card and the device. This side still reports
        // SUCCESS, so the use counts as handled.
        if (context.m_43725_().f_46443_) {
            return InteractionResult.SUCCESS;
        }

        BlockEntity be = context.m_43725_().m_7702_(context.m_8083_());
        ResourceLocation blockId = ForgeRegistries.BLOCKS.getKey(context.m_43725_().m_8055_(context.m_8083_()).m_60734_());

        // This check comes before the node lookup, so cable clicks never reach the copy, paste or
        // clear paths.
        if (new ResourceLocation("refinedstorage", "cable").equals(blockId)) {
            return InteractionResult.PASS;
        }

        INetworkNode iNode = NetworkUtils.getNodeFromBlockEntity(be);
        Player player = context.m_43723_();

        // A redstone-configurable entity, such as the controller, gets the redstone-only path. Any
        // other non-node block can only clear the card.
        if (!(iNode instanceof NetworkNode node)) {
            if (be instanceof IRedstoneConfigurable redstoneConfig) {
                return handleControllerInteraction(stack, be, redstoneConfig, player, context);
            }
            // Sneak-using any other block with a filled card clears the card.
            if (player == null || !player.m_6144_() || !hasStoredConfiguration(stack)) {
                return InteractionResult.PASS;
            }
            clearConfiguration(stack.m_41784_());
            player.m_5661_(Component.m_237115_("item.rs1plus.configuration_card.cleared"), true);
            return InteractionResult.SUCCESS;
        }

        // Copy and paste both need a player for the status message, and paste also needs one for
        // the upgrade exchange. Without a player the use passes.
        if (player == null) {
            return InteractionResult.PASS;
        }

        CompoundTag tag = stack.m_41784_();

        if (player.m_6144_()) {
            // copy
            copyConfiguration(node, tag);
            storeDeviceAndLocation(tag, be, context);

            // The message reads DeviceId, so it must come after storeDeviceAndLocation has written
            // it.
            player.m_5661_(Component.m_237110_("item.rs1plus.configuration_card.copied", getDeviceName(tag)), true);

            return InteractionResult.SUCCESS;
        } else {
            // paste
            if (!tag.m_128441_(TAG_NODE_ID)) {
                return InteractionResult.PASS;
            }

            // Paste requires the stored NodeId to equal the target's getId(). For example, a card
            // holding id A used on a node with id B shows the mismatch message and returns FAIL,
            // and nothing is changed.
            if (!tag.m_128461_(TAG_NODE_ID).equals(node.getId().toString())) {
                player.m_5661_(Component.m_237110_("item.rs1plus.configuration_card.mismatch", getDeviceName(tag)), true);

                return InteractionResult.FAIL;
            }

            pasteConfiguration(node, player, tag);

            // The packet carries the clicked position to this player only. The (ServerPlayer) cast
            // assumes the player on this side is a ServerPlayer.
            ModNetworking.CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> (ServerPlayer) player),
                new ConfigurationFeedbackPacket(context.m_8083_())
            );

            player.m_5661_(
                Component.m_237110_("item.rs1plus.configuration_card.pasted", getDeviceName(tag).m_6881_().m_130940_(ChatFormatting.GREEN)),
                true
            );

            return InteractionResult.SUCCESS;
        }
    }

    /**
     * Handles blocks that aren't network nodes but expose an {@link IRedstoneConfigurable}
     * redstone mode, such as the controller. A shift-right-click copies the mode, and a
     * right-click pastes it back.
     */
    private InteractionResult handleControllerInteraction(ItemStack stack, BlockEntity be, IRedstoneConfigurable redstoneConfig, Player player, UseOnContext context) {
        if (player == null) {
            return InteractionResult.PASS;
        }

        CompoundTag tag = stack.m_41784_();

        // Copy writes the sentinel NodeId and removes Config and Upgrades, so the tag holds only
        // what this copy produced: the redstone mode plus the device and location keys.
        if (player.m_6144_()) {
            // copy
            tag.m_128359_(TAG_NODE_ID, CONTROLLER_SENTINEL_ID);
            tag.m_128473_(TAG_CONFIG);
            tag.m_128473_(TAG_UPGRADES);
            // The enum constant's name is stored so that paste can rebuild it with
            // RedstoneMode.valueOf.
            tag.m_128359_(TAG_REDSTONE_MODE, redstoneConfig.getRedstoneMode().name());
            storeDeviceAndLocation(tag, be, context);

            player.m_5661_(Component.m_237110_("item.rs1plus.configuration_card.copied", getDeviceName(tag)), true);

            return InteractionResult.SUCCESS;
        } else {
            // paste
            if (!tag.m_128441_(TAG_NODE_ID)) {
                return InteractionResult.PASS;
            }

            // Only a card filled by this method's copy branch can paste here. A card holding a
            // real node id gets the mismatch message.
            if (!CONTROLLER_SENTINEL_ID.equals(tag.m_128461_(TAG_NODE_ID))) {
                player.m_5661_(Component.m_237110_("item.rs1plus.configuration_card.mismatch", getDeviceName(tag)), true);

                return InteractionResult.FAIL;
            }

            // A stored name that matches no RedstoneMode constant makes valueOf throw. The paste
            // then returns FAIL, and neither the packet nor the message is sent.
            try {
                redstoneConfig.setRedstoneMode(RedstoneMode.valueOf(tag.m_128461_(TAG_REDSTONE_MODE)));
            } catch (IllegalArgumentException e) {
                return InteractionResult.FAIL;
            }

            ModNetworking.CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> (ServerPlayer) player),
                new ConfigurationFeedbackPacket(context.m_8083_())
            );

            player.m_5661_(
                Component.m_237110_("item.rs1plus.configuration_card.pasted", getDeviceName(tag).m_6881_().m_130940_(ChatFormatting.GREEN)),
                true
            );

            return InteractionResult.SUCCESS;
        }
    }

    /**
     * This handles use without a target block. When m_6144_ is true and the card holds a
     * configuration, the card is cleared on the side where f_46443_ is false, and m_19090_ is
     * returned on both sides. Otherwise m_19098_ is returned and the stack is unchanged.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        if (player.m_6144_() && hasStoredConfiguration(stack)) {
            if (!level.f_46443_) {
                clearConfiguration(stack.m_41784_());
                player.m_5661_(Component.m_237115_("item.rs1plus.configuration_card.cleared"), true);
            }

            return InteractionResultHolder.m_19090_(stack);
        } else {
            return InteractionResultHolder.m_19098_(stack);
        }
    }

    /**
     * hasStoredConfiguration runs first, so m_41783_ is read only once NodeId is known to exist. A
     * filled card names the copied device through getDeviceName.
     */
    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        if (!hasStoredConfiguration(stack)) {
            tooltip.add(Component.m_237115_("item.rs1plus.configuration_card.tooltip.empty").m_130940_(ChatFormatting.GRAY));

            return;
        }

        tooltip.add(Component.m_237110_(
            "item.rs1plus.configuration_card.tooltip.contains",
            getDeviceName(stack.m_41783_())
        ).m_130940_(ChatFormatting.GRAY));
    }

    /**
     * Resolves DeviceId to a registered item and uses that item's m_41466_ component in aqua. Four
     * cases fall back to the translatable unknown-device text: a missing key, an id for which
     * m_135820_ returns null, an unregistered id, and Items.f_41852_.
     */
    private static Component getDeviceName(CompoundTag tag) {
        if (tag.m_128441_(TAG_DEVICE_ID)) {
            ResourceLocation id = ResourceLocation.m_135820_(tag.m_128461_(TAG_DEVICE_ID));
            if (id != null) {
                Item item = ForgeRegistries.ITEMS.getValue(id);

                if (item != null && item != Items.f_41852_) {
                    return item.m_41466_().m_6881_().m_130940_(ChatFormatting.AQUA);
                }
            }
        }

        return Component.m_237115_("item.rs1plus.configuration_card.tooltip.unknown_device")
            .m_130940_(ChatFormatting.AQUA);
    }

    /**
     * A card counts as filled only when NodeId is present; DeviceId, Pos or the other keys alone
     * don't count. Both node copies and controller copies write NodeId.
     */
    private static boolean hasStoredConfiguration(ItemStack stack) {
        return stack.m_41782_() && stack.m_41783_().m_128441_(TAG_NODE_ID);
    }

    /**
     * Resets the card by removing every key it writes.
     */
    private static void clearConfiguration(CompoundTag tag) {
        tag.m_128473_(TAG_NODE_ID);
        tag.m_128473_(TAG_DEVICE_ID);
        tag.m_128473_(TAG_CONFIG);
        tag.m_128473_(TAG_UPGRADES);
        tag.m_128473_(TAG_REDSTONE_MODE);
        tag.m_128473_(TAG_POS);
        tag.m_128473_(TAG_DIMENSION);
    }

    /**
     * DeviceId is removed when the block maps to no item or to Items.f_41852_, so an id left from
     * an earlier copy is not kept. Pos and Dimension are overwritten from the use context on every
     * call.
     */
    private static void storeDeviceAndLocation(CompoundTag tag, BlockEntity be, UseOnContext context) {
        // The device's item form is looked up from its block, for display in messages and tooltips.
        Item deviceItem = Item.f_41373_.get(be.m_58900_().m_60734_());
        if (deviceItem == null || deviceItem == Items.f_41852_) {
            tag.m_128473_(TAG_DEVICE_ID);
        }
        else {
            tag.m_128359_(TAG_DEVICE_ID, ForgeRegistries.ITEMS.getKey(deviceItem).toString());
        }

        tag.m_128356_(TAG_POS, context.m_8083_().m_121878_());
        tag.m_128359_(TAG_DIMENSION, context.m_43725_().m_46472_().m_135782_().toString());
    }

    /**
     * Stores the node id and the compound from writeConfiguration, and removes RedstoneMode so
     * nothing from an earlier controller copy remains. If no upgrades handler is found, no
     * Upgrades key is written. Paste then reads that as an empty slot map and gives back every
     * upgrade the target holds.
     */
    private void copyConfiguration(NetworkNode node, CompoundTag tag) {
        tag.m_128359_(TAG_NODE_ID, node.getId().toString());
        tag.m_128365_(TAG_CONFIG, node.writeConfiguration(new CompoundTag()));

        tag.m_128473_(TAG_REDSTONE_MODE);

        IItemHandlerModifiable upgrades = getUpgradesHandler(node);

        if (upgrades == null) {
            tag.m_128473_(TAG_UPGRADES);

            return;
        }
        
        ListTag upgradeList = new ListTag();

        // Empty slots are skipped. For example, with only slots 0 and 3 filled, the list has two
        // entries tagged Slot 0 and Slot 3.
        for (int i = 0; i < upgrades.getSlots(); i++) {
            ItemStack sourceStack = upgrades.getStackInSlot(i);

            if (!sourceStack.m_41619_()) {
                // The Slot entry is added to the stack's own compound from m_41739_, so one
                // compound carries both the stack and its position.
                CompoundTag stackTag = sourceStack.m_41739_(new CompoundTag());
                stackTag.m_128405_(TAG_UPGRADE_SLOT, i);

                upgradeList.add(stackTag);
            }
        }

        tag.m_128365_(TAG_UPGRADES, upgradeList);
    }

    /**
     * The order of the steps matters. Filters are emptied first, then readConfiguration applies
     * the stored Config, then upgrades are reconciled slot by slot, and markDirty is called on
     * both exit paths. Because clearing comes first, any filter slot the stored Config doesn't set
     * stays empty instead of keeping the target's old entry.
     */
    private void pasteConfiguration(NetworkNode node, Player player, CompoundTag tag) {
        // Clear filters

        IItemHandlerModifiable itemFilters = getItemFiltersHandler(node);
        if (itemFilters != null) {
            for (int slot = 0; slot < itemFilters.getSlots(); slot++) {
                itemFilters.setStackInSlot(slot, ItemStack.f_41583_);
            }
        }

        FluidInventory fluidFilters = getFluidFiltersHandler(node);
        if (fluidFilters != null) {
            for (int slot = 0; slot < fluidFilters.getSlots(); slot++) {
                fluidFilters.setFluid(slot, FluidStack.EMPTY);
            }
        }

        // Paste configuration to node

        node.readConfiguration(tag.m_128469_(TAG_CONFIG));

        IItemHandlerModifiable upgrades = getUpgradesHandler(node);

        // A node without an upgrades handler still needs markDirty, because its configuration and
        // filters have already changed.
        if (upgrades == null) {
            node.markDirty();

            return;
        }

        // Paste or give back upgrades

        Map<Integer, ItemStack> templateBySlot = new HashMap<>();

        // The map sends a slot index to the stack wanted there; a slot absent from the map means
        // no upgrade is wanted there. With duplicate Slot values, the last entry wins.
        if (tag.m_128441_(TAG_UPGRADES)) {
            // 10 is the compound tag type
            ListTag upgradeList = tag.m_128437_(TAG_UPGRADES, 10);

            for (int i = 0; i < upgradeList.size(); i++) {
                CompoundTag stackTag = upgradeList.m_128728_(i);

                // An entry whose slot index is at or beyond the target's slot count is never
                // visited by the loop below, so it has no effect.
                templateBySlot.put(stackTag.m_128451_(TAG_UPGRADE_SLOT), ItemStack.m_41712_(stackTag));
            }
        }

        // For each slot there are three cases. With no template, any item present goes back to the
        // player and the slot is emptied. A slot that differs from its template under m_150942_ or
        // in m_41613_ is refilled from the player's inventory. A matching slot is left alone.
        // Example: the template is 2 upgrades, the slot holds 1 and the player has 1 more.
        // Extraction finds 1, the old one is given back, and the slot ends with 1.
        for (int slot = 0; slot < upgrades.getSlots(); slot++) {
            ItemStack existing = upgrades.getStackInSlot(slot);
            ItemStack template = templateBySlot.get(slot);

            if (template == null) {
                // No upgrade needed in this slot: give back whatever could be present
                if (!existing.m_41619_()) {
                    giveOrDropSilently(player, existing.m_41777_());

                    upgrades.setStackInSlot(slot, ItemStack.f_41583_);
                }
            } else if (!ItemStack.m_150942_(existing, template) || existing.m_41613_() != template.m_41613_()) {
                // A different amount of upgrades, or just a different upgrade: need to pull from inventory
                ItemStack extracted = extractMatchingFromPlayer(player, template);

                if (extracted.m_41619_()) {
                    if (!player.m_7500_()) {
                        // The player has none of this upgrade and isn't in creative: leave the slot as is
                        
                        continue;
                    }

                    // When m_7500_ is true, the full template is copied instead, so the slot gets
                    // the wanted stack without taking anything from the inventory.
                    extracted = template.m_41777_();
                }

                // The displaced stack is given back only after a replacement is in hand, because a
                // failed extraction already skipped the slot above.
                if (!existing.m_41619_()) {
                    giveOrDropSilently(player, existing.m_41777_());
                }

                upgrades.setStackInSlot(slot, extracted);
            }
        }

        node.markDirty();
    }

    /**
     * Inserts through the player's item-handler capability and drops the leftover; without that
     * capability it adds to the inventory and drops what the add leaves.
     */
    private static void giveOrDropSilently(Player player, ItemStack stack) {
        // An empty stack returns at once, so callers can pass copies of empty slots.
        if (stack.m_41619_()) {
            return;
        }

        player.getCapability(ForgeCapabilities.ITEM_HANDLER).resolve().ifPresentOrElse(handler -> {
            // With simulate set to false, insertItemStacked inserts for real, merging into
            // matching stacks first, and returns what didn't fit.
            ItemStack remainder = ItemHandlerHelper.insertItemStacked(handler, stack, false);

            if (!remainder.m_41619_()) {
                player.m_36176_(remainder, false);
            }
        }, () -> {
            player.m_150109_().m_36054_(stack);
            if (!stack.m_41619_()) {
                player.m_36176_(stack, false);
            }
        });
    }

    /**
     * Looks up a public no-arg getUpgrades once per runtime class, then invokes it. Null comes
     * back when the method is absent, when invoking it throws a reflective exception, or when its
     * result is not an IItemHandlerModifiable, a null result included.
     */
    private static IItemHandlerModifiable getUpgradesHandler(NetworkNode node) {
        Optional<Method> cached = UPGRADES_METHOD_CACHE.computeIfAbsent(node.getClass(), cls -> {
            try {
                return Optional.of(cls.getMethod("getUpgrades"));
            } catch (NoSuchMethodException e) {
                return Optional.empty();
            }
        });

        if (cached.isEmpty()) {
            return null;
        }

        try {
            Object result = cached.get().invoke(node);

            if (!(result instanceof IItemHandlerModifiable modifiable)) {
                return null;
            }

            return modifiable;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /**
     * Tries the cached candidates in ITEM_FILTER_METHOD_NAMES order and returns the first result
     * that is an IItemHandlerModifiable. A candidate that throws or returns another type is
     * skipped, and null means no candidate fit.
     */
    private static IItemHandlerModifiable getItemFiltersHandler(NetworkNode node) {
        List<Method> candidates = ITEM_FILTER_METHOD_CACHE.computeIfAbsent(node.getClass(), cls -> resolveExistingMethods(cls, ITEM_FILTER_METHOD_NAMES));
        for (Method m : candidates) {
            try {
                Object result = m.invoke(node);
                if (!(result instanceof IItemHandlerModifiable modifiable)) {
                    continue;
                }

                return modifiable;
            } catch (ReflectiveOperationException e) {
                // Try the next candidate method
            }
        }

        return null;
    }

    /**
     * Runs the same search as getItemFiltersHandler over FLUID_FILTER_METHOD_NAMES, but accepts
     * only a FluidInventory result.
     */
    private static FluidInventory getFluidFiltersHandler(NetworkNode node) {
        List<Method> candidates = FLUID_FILTER_METHOD_CACHE.computeIfAbsent(node.getClass(), cls -> resolveExistingMethods(cls, FLUID_FILTER_METHOD_NAMES));
        for (Method m : candidates) {
            try {
                Object result = m.invoke(node);
                if (!(result instanceof FluidInventory fluidInventory)) {
                    continue;
                }

                return fluidInventory;
            } catch (ReflectiveOperationException e) {
                // Try the next candidate method
            }
        }

        return null;
    }

    /**
     * getMethod finds public methods only, inherited ones included. A missing name is skipped, so
     * the list can be empty, and the caches make this resolution run once per class.
     */
    private static List<Method> resolveExistingMethods(Class<?> nodeClass, String[] candidateNames) {
        List<Method> found = new ArrayList<>(candidateNames.length);
        for (String methodName : candidateNames) {
            try {
                found.add(nodeClass.getMethod(methodName));
            } catch (NoSuchMethodException e) {
                // A node variant may not provide every candidate method
            }
        }
        return found;
    }

    /**
     * Pulls up to the template's stack size from the player's main and offhand
     * inventories.
     */
    private static ItemStack extractMatchingFromPlayer(Player player, ItemStack template) {
        int needed = template.m_41613_();
        Inventory inv = player.m_150109_();

        // f_35974_ is searched before f_35976_, and the second search asks only for what is still
        // missing. Example: for a template count of 4, with 3 matching in the first list and 2 in
        // the second, 3 are taken from the first and 1 from the second, and a template copy of
        // count 4 is returned.
        int found = extractFrom(inv.f_35974_, template, needed);
        if (found < needed) {
            found += extractFrom(inv.f_35976_, template, needed - found);
        }

        // An empty result marks a total miss, which the caller treats specially. A partial find
        // still returns a stack, with the smaller count.
        if (found == 0) {
            return ItemStack.f_41583_;
        }

        ItemStack result = template.m_41777_();
        result.m_41764_(found);

        return result;
    }

    /**
     * Walks the slots in order, calling m_41774_ on each stack that matches the template under
     * ItemStack.m_150942_, until needed is met, and returns the count taken. The caller builds its
     * result from a template copy, not from the stacks removed here.
     */
    private static int extractFrom(List<ItemStack> slots, ItemStack template, int needed) {
        int found = 0;

        for (int i = 0; i < slots.size() && found < needed; i++) {
            ItemStack candidate = slots.get(i);
            if (candidate.m_41619_() || !ItemStack.m_150942_(candidate, template)) {
                continue;
            }

            // take never exceeds what the slot holds or what is still needed. For example, with
            // needed 5, found 3 and a slot of 4, take is 2.
            int take = Math.min(needed - found, candidate.m_41613_());
            candidate.m_41774_(take);
            found += take;
        }

        return found;
    }
}
