// Stand-in for Refined Storage's ISecurityManager.
package com.refinedmods.refinedstorage.api.network.security;

import net.minecraft.world.entity.player.Player;

public interface ISecurityManager {
    boolean hasPermission(Permission permission, Player player);
}
