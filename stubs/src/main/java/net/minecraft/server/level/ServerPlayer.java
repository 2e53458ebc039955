// Stand-in for Minecraft's ServerPlayer: a player on the server.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    /** The extra data the last opened menu sent to the client. */
    public byte[] menuData;

    public ServerPlayer(ServerLevel level) {
        super(level);
    }
}
