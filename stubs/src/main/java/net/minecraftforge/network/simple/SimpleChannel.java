// Stand-in for Forge's SimpleChannel: a loopback between the client and the integrated server that really encodes, decodes and handles each packet.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.*;

public class SimpleChannel {
    private record Message<M>(int id, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    private final ResourceLocation name;
    private final Map<Class<?>, Message<?>> byType = new HashMap<>();
    private final Map<Integer, Message<?>> byId = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        if (byId.containsKey(id)) {
            throw new IllegalArgumentException("Packet id " + id + " is already used on " + name);
        }
        Message<M> message = new Message<>(id, encoder, decoder, handler);
        byType.put(type, message);
        byId.put(id, message);
    }

    /**
     * Delivers at once on the calling thread, with the client's own player as the sender; Forge
     * sends the packet over the connection instead.
     */
    public <M> void sendToServer(M message) {
        deliver(message, (ServerPlayer) Minecraft.m_91087_().f_91074_);
    }

    /** Reaches the client only when the target is the client's own player. */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        if (target.player() == Minecraft.m_91087_().f_91074_) {
            deliver(message, null);
        }
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, ServerPlayer sender) {
        Message<M> type = (Message<M>) byType.get(message.getClass());
        FriendlyByteBuf out = new FriendlyByteBuf();
        out.writeLong(type.id());
        type.encoder().accept(message, out);

        FriendlyByteBuf in = new FriendlyByteBuf(out.toByteArray());
        Message<Object> received = (Message<Object>) byId.get((int) in.readLong());
        Object decoded = received.decoder().apply(in);
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        received.handler().accept(decoded, () -> context);
        if (!context.getPacketHandled()) {
            throw new IllegalStateException("Packet " + decoded.getClass().getName() + " was not handled on " + name);
        }
        // Enqueued work runs here, right after the handler, on the same thread; Forge runs it on
        // the main thread.
        context.runEnqueuedWork();
    }
}
