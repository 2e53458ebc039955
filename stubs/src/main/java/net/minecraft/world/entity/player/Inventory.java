// Stand-in for Minecraft's Inventory: 36 main slots (the first 9 the hotbar) and an offhand slot.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.*;

public class Inventory {
    public final List<ItemStack> f_35974_ = Arrays.asList(filled(36));
    public final List<ItemStack> f_35976_ = Arrays.asList(filled(1));
    public int selected;

    private static ItemStack[] filled(int size) {
        ItemStack[] stacks = new ItemStack[size];
        Arrays.fill(stacks, ItemStack.f_41583_);
        return stacks;
    }

    public ItemStack getSelected() {
        return f_35974_.get(selected);
    }

    /** Merges into like stacks first, then fills empty slots; the stack shrinks by what fitted. True when any of it fitted. */
    public boolean m_36054_(ItemStack stack) {
        int count = stack.m_41613_();
        stack.m_41764_(ItemHandlerHelper.insertItemStacked(new ItemStackHandler(f_35974_), stack, false).m_41613_());
        return stack.m_41613_() < count;
    }
}
