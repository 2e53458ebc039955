// Stand-in for Forge's NetworkEvent: the context a packet is handled in.
package net.minecraftforge.network;

import java.util.*;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    private NetworkEvent() {
    }

    public static class Context {
        private final ServerPlayer sender;
        private final List<Runnable> work = new ArrayList<>();
        private boolean handled;

        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        /** The player who sent a server-bound packet; null on the client. */
        public ServerPlayer getSender() { return sender; }
        public boolean getPacketHandled() { return handled; }
        public void setPacketHandled(boolean handled) { this.handled = handled; }

        public void enqueueWork(Runnable runnable) {
            work.add(runnable);
        }

        /** The main thread's turn: runs what the handler enqueued. */
        public void runEnqueuedWork() {
            work.forEach(Runnable::run);
        }
    }
}
