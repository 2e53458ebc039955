// Stand-in for Minecraft's BuiltInRegistries: the item registry is Forge's.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.*;

public final class BuiltInRegistries {
    public static final Registry<Item> f_257033_ = (ForgeRegistry<Item>) ForgeRegistries.ITEMS;

    private BuiltInRegistries() {
    }
}
