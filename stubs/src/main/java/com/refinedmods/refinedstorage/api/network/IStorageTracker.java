// Stand-in for Refined Storage's IStorageTracker: who last changed a stored resource, and when.
package com.refinedmods.refinedstorage.api.network;

import java.util.UUID;

import net.minecraft.world.entity.player.Player;

public interface IStorageTracker<T> {
    void changed(Player player, T stack);

    Entry get(T stack);

    record Entry(UUID player, long time) {
    }
}
