// Stand-in for Forge's ItemStackHandler: item slots backed by a list.
package net.minecraftforge.items;

import java.util.*;

import net.minecraft.world.item.ItemStack;

/**
 * Unlike Forge's, no method here calls onContentsChanged or checks the slot index, so a bad index
 * gives the list's IndexOutOfBoundsException.
 */
public class ItemStackHandler implements IItemHandlerModifiable {
    protected final List<ItemStack> stacks;

    public ItemStackHandler(int size) {
        ItemStack[] empty = new ItemStack[size];
        Arrays.fill(empty, ItemStack.f_41583_);
        this.stacks = Arrays.asList(empty);
    }

    public ItemStackHandler(List<ItemStack> stacks) {
        this.stacks = stacks;
    }

    @Override public int getSlots() { return stacks.size(); }
    @Override public ItemStack getStackInSlot(int slot) { return stacks.get(slot); }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        stacks.set(slot, stack);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ItemStack existing = stacks.get(slot);
        if (stack.m_41619_() || !isItemValid(slot, stack) || !existing.m_41619_() && !ItemStack.m_150942_(existing, stack)) {
            return stack;
        }
        int room = Math.min(getSlotLimit(slot), stack.getMaxStackSize()) - existing.m_41613_();
        int moved = Math.max(0, Math.min(room, stack.m_41613_()));
        if (!simulate && moved > 0) {
            setStackInSlot(slot, stack.copyWithCount(existing.m_41613_() + moved));
        }
        return moved == stack.m_41613_() ? ItemStack.f_41583_ : stack.copyWithCount(stack.m_41613_() - moved);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack existing = stacks.get(slot);
        int moved = Math.min(amount, existing.m_41613_());
        if (moved <= 0) {
            return ItemStack.f_41583_;
        }
        if (!simulate) {
            setStackInSlot(slot, moved == existing.m_41613_() ? ItemStack.f_41583_ : existing.copyWithCount(existing.m_41613_() - moved));
        }
        return existing.copyWithCount(moved);
    }

    public int getSlotLimit(int slot) {
        return 64;
    }

    public boolean isItemValid(int slot, ItemStack stack) {
        return true;
    }
}
