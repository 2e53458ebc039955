package com.ralredex.rs1plus.event;

import com.ralredex.rs1plus.config.GridCloseBehavior;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Server-side, in-memory map of each player's grid close preference. Entries are
 * dropped when the player logs out; unknown players fall back to {@link GridCloseBehavior#KEEP}.
 */
@Mod.EventBusSubscriber(modid = "rs1plus")
public final class PlayerGridPreferences
{
    /**
     * A ConcurrentHashMap, so set, get and the logout removal need no extra locking between
     * threads.
     */
    private static final Map<UUID, GridCloseBehavior> PREFERENCES = new ConcurrentHashMap<>();

    private PlayerGridPreferences() {
    }

    public static void set(UUID playerId, GridCloseBehavior behavior) {
        PREFERENCES.put(playerId, behavior);
    }

    public static GridCloseBehavior get(UUID playerId) {
        // Players who never sent a preference, or whose entry was removed at logout, read as KEEP.
        return PREFERENCES.getOrDefault(playerId, GridCloseBehavior.KEEP);
    }

    @SubscribeEvent
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        // Removing on logout keeps the map to online players only; a player who rejoins reads KEEP
        // until set is called again.
        PREFERENCES.remove(event.getEntity().m_20148_());
    }
}
