// Stand-in for Minecraft's TransientCraftingContainer: a width x height crafting matrix.
package net.minecraft.world.inventory;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

/**
 * No menu is told of slot changes here, unlike Minecraft's.
 */
public class TransientCraftingContainer implements CraftingContainer {
    private final ItemStack[] slots;

    public TransientCraftingContainer(int width, int height) {
        this.slots = new ItemStack[width * height];
        Arrays.fill(slots, ItemStack.f_41583_);
    }

    @Override public int m_6643_() { return slots.length; }
    @Override public ItemStack m_8020_(int slot) { return slots[slot]; }
    @Override public void m_6836_(int slot, ItemStack stack) { slots[slot] = stack; }
}
