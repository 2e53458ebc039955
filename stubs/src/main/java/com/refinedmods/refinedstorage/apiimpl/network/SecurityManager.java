// Stand-in for Refined Storage's security manager: every permission is granted unless the host denies it to a player.
package com.refinedmods.refinedstorage.apiimpl.network;

import com.refinedmods.refinedstorage.api.network.security.*;

import java.util.*;

import net.minecraft.world.entity.player.Player;

public class SecurityManager implements ISecurityManager {
    private final Set<String> denied = new HashSet<>();

    public void deny(UUID player, Permission permission) {
        denied.add(player + "/" + permission);
    }

    @Override
    public boolean hasPermission(Permission permission, Player player) {
        return !denied.contains(player.m_20148_() + "/" + permission);
    }
}
