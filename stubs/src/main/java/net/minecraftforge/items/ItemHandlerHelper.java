// Stand-in for Forge's ItemHandlerHelper: inserts into like stacks first, then into empty slots.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public final class ItemHandlerHelper {
    private ItemHandlerHelper() {
    }

    /**
     * A null handler throws here; Forge returns the stack unchanged.
     */
    public static ItemStack insertItemStacked(IItemHandler handler, ItemStack stack, boolean simulate) {
        ItemStack rest = stack;
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < handler.getSlots() && !rest.m_41619_(); i++) {
                if (handler.getStackInSlot(i).m_41619_() == (pass == 1)) {
                    rest = handler.insertItem(i, rest, simulate);
                }
            }
        }
        return rest;
    }
}
