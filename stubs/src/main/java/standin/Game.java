// The stand-in host: loads RS and the mod as Forge does, holds the world, and plays a single-player client with its integrated server.
package standin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.refinedmods.refinedstorage.RS;

import java.io.IOException;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;

import org.objectweb.asm.*;

public final class Game {
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";
    private static Game instance;

    private final Map<String, IEventBus> modBuses = new LinkedHashMap<>();
    private final List<ModConfig> configs = new ArrayList<>();
    private final Path configDir = Path.of("config");
    private final ServerLevel level = new ServerLevel(Level.OVERWORLD);
    private final ClientLevel clientLevel = new ClientLevel(level);

    /** Boots once per JVM: RS, then each mod on the class path, then registries, configs and setup, as Forge does. */
    public static synchronized Game start() {
        if (instance == null) {
            instance = new Game();
            instance.boot();
        }
        return instance;
    }

    private void boot() {
        // Vanilla blocks and items register themselves as their classes load.
        Items.DYES.size();
        construct(RS.ID, RS::new);
        try {
            for (URL url : Collections.list(Game.class.getClassLoader().getResources("META-INF/mods.toml"))) {
                URI uri = url.toURI();
                loadMod(uri.getScheme().equals("jar") ? FileSystems.newFileSystem(uri, Map.of()).getPath("/") : Path.of(uri).getParent().getParent());
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot read the mods on the class path", e);
        }
        for (var registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.MENU_TYPES)) {
            modBuses.values().forEach(bus -> bus.post(new RegisterEvent(registry)));
        }
        configs.forEach(config -> config.getSpec().load(configDir.resolve(config.getFileName())));
        setup(new FMLCommonSetupEvent());
        setup(new FMLClientSetupEvent());
        Minecraft.m_91087_().f_91073_ = clientLevel;
    }

    /** Finds the @Mod and subscriber classes by reading annotations with ASM, so no class (a mixin above all) is loaded to look. */
    private void loadMod(Path root) throws IOException {
        Map<String, List<String>> found = Map.of(MOD, new ArrayList<>(), SUBSCRIBER, new ArrayList<>());
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                ClassReader reader = new ClassReader(Files.readAllBytes(file));
                reader.accept(new ClassVisitor(Opcodes.ASM9) {
                    @Override
                    public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                        if (found.containsKey(descriptor)) {
                            found.get(descriptor).add(reader.getClassName().replace('/', '.'));
                        }
                        return null;
                    }
                }, ClassReader.SKIP_CODE);
            }
        }
        for (String name : found.get(MOD)) {
            Class<?> modClass = load(name);
            String modId = modClass.getAnnotation(Mod.class).value();
            construct(modId, () -> {
                try {
                    return modClass.getConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot construct mod " + name, e);
                }
            });
            // The host is a client with its integrated server, so subscribers for either side register.
            for (String subscriberName : found.get(SUBSCRIBER)) {
                Class<?> subscriber = load(subscriberName);
                Mod.EventBusSubscriber info = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
                if ((info.modid().isEmpty() || info.modid().equals(modId)) && Arrays.asList(info.value()).contains(Dist.CLIENT)) {
                    (info.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBuses.get(modId) : MinecraftForge.EVENT_BUS).register(subscriber);
                }
            }
        }
    }

    private void construct(String modId, Supplier<Object> factory) {
        IEventBus bus = new EventBus();
        ModLoadingContext context = new ModLoadingContext(modId);
        ModLoadingContext.set(context);
        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(bus));
        factory.get();
        modBuses.put(modId, bus);
        configs.addAll(context.getConfigs());
    }

    private void setup(ParallelDispatchEvent event) {
        modBuses.values().forEach(bus -> bus.post(event));
        event.runEnqueuedWork();
    }

    private static Class<?> load(String name) {
        try {
            return Class.forName(name, false, Game.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public ServerLevel level() {
        return level;
    }

    /** A player joins: the client logs in with it. */
    public ServerPlayer join() {
        ServerPlayer player = new ServerPlayer(level);
        Minecraft.m_91087_().f_91074_ = player;
        // Only the client's LoggingIn event fires here; Forge would also post
        // PlayerEvent.PlayerLoggedInEvent on the server when a player joins.
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn());
        return player;
    }

    public void leave(ServerPlayer player) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        if (Minecraft.m_91087_().f_91074_ == player) {
            Minecraft.m_91087_().f_91074_ = null;
        }
    }

    /** Re-reads every config file and tells its mod. */
    public void reloadConfigs() {
        // Every config reloads and fires Reloading here; Forge does so only when a file changes on
        // disk.
        for (ModConfig config : configs) {
            config.getSpec().load(configDir.resolve(config.getFileName()));
            modBuses.get(config.getModId()).post(new ModConfigEvent.Reloading(config));
        }
    }

    public List<ItemStack> creativeTab(ResourceKey<CreativeModeTab> tab) {
        BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
        modBuses.values().forEach(bus -> bus.post(event));
        return event.getEntries();
    }

    /** Stands the player 1.5 blocks in front of the face and looks at the middle of the block's outline on it. */
    private static BlockHitResult aim(ServerPlayer player, BlockPos pos, Direction face) {
        List<double[]> boxes = player.m_20193_().m_8055_(pos).m_60768_(player.m_20193_(), pos).boxes();
        double[] bounds = {1, 1, 1, 0, 0, 0};
        double[] at = new double[3];
        int[] step = {face.m_122429_(), face.m_122430_(), face.m_122431_()};
        for (int a = 0; a < 3; a++) {
            for (double[] box : boxes.isEmpty() ? List.of(new double[]{0, 0, 0, 1, 1, 1}) : boxes) {
                bounds[a] = Math.min(bounds[a], box[a]);
                bounds[a + 3] = Math.max(bounds[a + 3], box[a + 3]);
            }
            at[a] = step[a] > 0 ? bounds[a + 3] : step[a] < 0 ? bounds[a] : (bounds[a] + bounds[a + 3]) / 2;
        }
        Vec3 target = new Vec3(pos.m_123341_() + at[0], pos.m_123342_() + at[1], pos.m_123343_() + at[2]);
        player.lookAt(target.add(step[0] * 1.5, step[1] * 1.5, step[2] * 1.5), target);
        return new BlockHitResult(face, pos);
    }

    /** A right click on a block face: the Forge event, the item's onItemUseFirst, the block's use, then the item's useOn. */
    public InteractionResult rightClick(ServerPlayer player, BlockPos pos, Direction face) {
        InteractionHand hand = InteractionHand.MAIN_HAND;
        BlockHitResult hit = aim(player, pos, face);
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, hand, pos, hit);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return event.getCancellationResult();
        }
        ItemStack stack = player.m_21120_(hand);
        UseOnContext context = new UseOnContext(level, player, hand, hit);
        if (event.getUseItem() != Event.Result.DENY) {
            InteractionResult result = stack.m_41720_().onItemUseFirst(stack, context);
            if (result != InteractionResult.PASS) {
                return result;
            }
        }
        boolean sneakingWithItem = player.m_6144_() && (!player.m_21205_().m_41619_() || !player.m_21206_().m_41619_());
        if (event.getUseBlock() != Event.Result.DENY && !sneakingWithItem) {
            BlockState state = level.m_8055_(pos);
            InteractionResult result = state.m_60734_().m_6227_(state, level, pos, player, hand, hit);
            if (result.consumesAction()) {
                return result;
            }
        }
        return event.getUseItem() == Event.Result.DENY || stack.m_41619_() ? InteractionResult.PASS : stack.m_41720_().useOn(context);
    }

    /** A right click in the air: the held item's use. */
    public InteractionResult rightClickAir(ServerPlayer player) {
        // No RightClickItem event is posted first, unlike Forge, which lets listeners cancel the
        // use.
        return player.m_21205_().m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND).result();
    }

    /** A left click on a block face: the block's attack. */
    public void leftClick(ServerPlayer player, BlockPos pos, Direction face) {
        aim(player, pos, face);
        // No LeftClickBlock event is posted before the attack, as Forge would post one.
        BlockState state = level.m_8055_(pos);
        state.m_60734_().m_6256_(state, level, pos, player);
    }

    public void closeMenu(ServerPlayer player) {
        if (player.containerMenu != null) {
            player.containerMenu.m_6877_(player);
            // Set to null here; vanilla falls back to the player's inventory menu.
            player.containerMenu = null;
        }
    }

    /** Draws one client frame: each render stage, then each block entity's renderer; returns what was drawn. */
    public MultiBufferSource.BufferSource drawFrame() {
        Minecraft minecraft = Minecraft.m_91087_();
        MultiBufferSource.BufferSource source = minecraft.m_91269_().newFrame();
        PoseStack poseStack = new PoseStack();
        for (RenderLevelStageEvent.Stage stage : RenderLevelStageEvent.Stage.values()) {
            MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, poseStack));
        }
        Vec3 camera = minecraft.f_91063_.m_109153_().m_90583_();
        for (BlockEntity blockEntity : List.copyOf(clientLevel.blockEntities())) {
            BlockEntityRenderer<BlockEntity> renderer = BlockEntityRenderers.get(blockEntity.getType());
            if (renderer != null) {
                BlockPos pos = blockEntity.m_58899_();
                poseStack.m_85836_();
                poseStack.m_85837_(pos.m_123341_() - camera.f_82479_, pos.m_123342_() - camera.f_82480_, pos.m_123343_() - camera.f_82481_);
                // Drawn without asking the renderer's shouldRender, which vanilla's dispatcher
                // checks for distance first.
                renderer.m_6922_(blockEntity, 0, poseStack, source, LevelRenderer.m_109541_(clientLevel, pos), OverlayTexture.f_118083_);
                poseStack.m_85849_();
            }
        }
        source.endBatch();
        return source;
    }
}
