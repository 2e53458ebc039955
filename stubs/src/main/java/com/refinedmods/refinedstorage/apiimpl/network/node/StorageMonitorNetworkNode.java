// Stand-in for Refined Storage's StorageMonitorNetworkNode: shows one item or fluid of the network; deposits into and extracts from it.
package com.refinedmods.refinedstorage.apiimpl.network.node;

import com.refinedmods.refinedstorage.api.network.INetwork;
import com.refinedmods.refinedstorage.api.network.security.Permission;
import com.refinedmods.refinedstorage.api.util.Action;
import com.refinedmods.refinedstorage.inventory.fluid.FluidInventory;
import com.refinedmods.refinedstorage.util.LevelUtils;

import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.ItemStackHandler;

public class StorageMonitorNetworkNode extends NetworkNode {
    public static final int TYPE_ITEMS = 0;
    public static final int TYPE_FLUIDS = 1;

    private final ItemStackHandler itemFilters = new ItemStackHandler(1);
    private final FluidInventory fluidFilters = new FluidInventory(1);
    private int type = TYPE_ITEMS;

    public StorageMonitorNetworkNode(Level level, BlockPos pos) {
        super(level, pos);
    }

    @Override
    public ResourceLocation getId() {
        return new ResourceLocation("refinedstorage", "storage_monitor");
    }

    public ItemStackHandler getItemFilters() { return itemFilters; }
    public FluidInventory getFluidFilters() { return fluidFilters; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }

    /** The network's count of the monitored item or fluid; 0 without a running network. */
    public int getAmount() {
        INetwork network = getNetwork();
        if (network == null || !network.canRun()) {
            return 0;
        }
        return type == TYPE_ITEMS ? network.getItemCount(itemFilters.getStackInSlot(0)) : network.getFluidCount(fluidFilters.getFluid(0).getFluid());
    }

    /** The network of a monitored item the player may change with the permission, else null. */
    private INetwork networkFor(Player player, ItemStack stack, Permission permission) {
        INetwork network = getNetwork();
        ItemStack filter = itemFilters.getStackInSlot(0);
        if (network == null || !network.canRun() || type != TYPE_ITEMS || filter.m_41619_() || !ItemStack.m_150942_(filter, stack)) {
            return null;
        }
        if (!network.getSecurityManager().hasPermission(permission, player)) {
            LevelUtils.sendNoPermissionMessage(player);
            return null;
        }
        return network;
    }

    /** Puts the held stack into the network when it is the monitored item; the hand keeps what did not fit. */
    public InteractionResult deposit(Player player, ItemStack stack) {
        INetwork network = networkFor(player, stack, Permission.INSERT);
        if (network != null) {
            stack.m_41764_(network.insertItem(stack, stack.m_41613_(), Action.PERFORM).m_41613_());
        }
        return InteractionResult.SUCCESS;
    }

    /** Puts every stack of the monitored item in the player's inventory into the network. */
    public InteractionResult depositAll(Player player) {
        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (!stack.m_41619_()) {
                deposit(player, stack);
            }
        }
        return InteractionResult.SUCCESS;
    }

    /** A hit on the front face takes a stack of the monitored item out to the player. */
    public void extract(Player player, Direction side) {
        ItemStack filter = itemFilters.getStackInSlot(0);
        INetwork network = side == getDirection() ? networkFor(player, filter, Permission.EXTRACT) : null;
        if (network != null) {
            ItemStack taken = network.extractItem(filter, filter.getMaxStackSize(), Action.PERFORM);
            player.m_150109_().m_36054_(taken);
            if (!taken.m_41619_()) {
                player.m_36176_(taken, false);
            }
        }
    }
}
