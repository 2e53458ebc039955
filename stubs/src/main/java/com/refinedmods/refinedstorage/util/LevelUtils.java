// Stand-in for Refined Storage's LevelUtils.
package com.refinedmods.refinedstorage.util;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public final class LevelUtils {
    private LevelUtils() {
    }

    /** The block face the player looks at within reach (5 blocks), or null. */
    public static HitResult rayTracePlayer(Level level, Player player) {
        Vec3 eye = player.getEyePosition();
        Vec3 look = player.getLookAngle();
        return level.clip(eye, eye.add(look.f_82479_ * 5, look.f_82480_ * 5, look.f_82481_ * 5));
    }

    public static void sendNoPermissionMessage(Player player) {
        player.m_5661_(Component.m_237115_("misc.refinedstorage.security.no_permission").m_130940_(ChatFormatting.RED), true);
    }
}
