/*
 * Draws line outlines around blocks at the after-translucent-blocks render stage, while a client
 * player and level exist. A cyan outline marks the block stored on a held configuration card when
 * its dimension matches the current level. A green outline, fading over 750 ms, marks the block
 * last passed to showConfigurationFeedback. Both helpers write into the same line render type,
 * which is flushed once per frame after both have run. The feedback target and its start time are
 * static state shared between that setter and the frame handler.
 */
package com.ralredex.rs1plus.client;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.ralredex.rs1plus.item.ConfigurationCardItem;
import com.ralredex.rs1plus.item.ModItems;

import java.util.OptionalDouble;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

@Mod.EventBusSubscriber(modid = "rs1plus", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ConfigurationCardOutlineRenderer {

    /**
     * These are colour components from 0 to 1, and 0, 1, 1 is cyan.
     */
    private static final float R = 0.0f;
    private static final float G = 1.0f;
    private static final float B = 1.0f;
    private static final float LINE_ALPHA = 0.9f;
    /**
     * The fade length is in milliseconds and is compared against differences of
     * System.currentTimeMillis.
     */
    private static final long FEEDBACK_DURATION = 750L;

    /**
     * Null means no feedback outline is pending, and only one target is held at a time.
     */
    private static BlockPos feedbackPos = null;
    private static long feedbackStartTime = 0;

    /**
     * This one shared instance is requested in renderShapeLines and is also passed to the flush
     * call, so both must be the same object.
     */
    private static final RenderType LINES_NO_DEPTH =
            ModRenderTypes.LINES_NO_DEPTH;

    // Subclass only to reach the protected RenderType factory and state shards
    private abstract static class ModRenderTypes extends RenderType {

        /**
         * RenderType has no no-argument constructor, so the subclass has to declare one that
         * forwards its arguments.
         */
        private ModRenderTypes(String name, VertexFormat format,
                               VertexFormat.Mode mode, int bufferSize,
                               boolean affectsCrumbling, boolean sortOnUpload,
                               Runnable setupState, Runnable clearState) {
            super(name, format, mode, bufferSize, affectsCrumbling,
                    sortOnUpload, setupState, clearState);
        }

        // Line render type that is drawn without depth testing, so outlines show through blocks
        private static final RenderType LINES_NO_DEPTH =
                m_173215_(
                        "rs1plus_lines_no_depth",
                        DefaultVertexFormat.f_166851_,
                        VertexFormat.Mode.LINES,
                        256,
                        false,
                        true,
                        CompositeState.m_110628_()
                                .m_173292_(new RenderStateShard.ShaderStateShard(
                                        GameRenderer::m_172757_))
                                .m_110673_(new RenderStateShard.LineStateShard(
                                        OptionalDouble.empty()))
                                .m_110669_(f_110119_)
                                .m_110685_(f_110139_)
                                .m_110675_(f_110123_)
                                .m_110687_(f_110115_)
                                .m_110661_(f_110110_)
                                .m_110663_(f_110111_)
                                .m_110691_(false)
                );
    }

    @SubscribeEvent
    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        // Every other stage this event fires for returns at once.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) {
            return;
        }

        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;
        Level level = mc.f_91073_;
        if (player == null || level == null) {
            return;
        }

        PoseStack poseStack = event.getPoseStack();
        // The camera position is read once and used by both helpers to turn world coordinates into
        // camera-relative ones.
        Vec3 camPos = mc.f_91063_.m_109153_().m_90583_();
        MultiBufferSource.BufferSource bufferSource =
                mc.m_91269_().m_110104_();

        renderCardOutline(player, level, poseStack, camPos, bufferSource);
        renderFeedbackOutline(level, poseStack, camPos, bufferSource);

        // This single call comes after both helpers and uses the render type they wrote to, so the
        // card lines and the feedback lines are submitted together.
        bufferSource.m_109912_(LINES_NO_DEPTH);
    }

    private static void renderCardOutline(Player player, Level level,
                                          PoseStack poseStack, Vec3 camPos,
                                          MultiBufferSource.BufferSource bufferSource) {
        // An empty stack stands for no card in either hand.
        ItemStack stack = getHeldConfigurationCard(player);
        if (stack.m_41619_()) return;
        CompoundTag tag = stack.m_41783_();
        // A card missing either key has no bound block to show.
        if (tag == null || !tag.m_128441_(ConfigurationCardItem.TAG_POS)
                || !tag.m_128441_(ConfigurationCardItem.TAG_DIMENSION)) {
            return;
        }

        ResourceLocation cardDim = ResourceLocation.m_135820_(
                tag.m_128461_(ConfigurationCardItem.TAG_DIMENSION));
        // A null parse result, or a dimension other than the current level's, skips drawing. This
        // keeps a card bound in another dimension from outlining a block at the same coordinates
        // here.
        if (cardDim == null
                || !cardDim.equals(level.m_46472_().m_135782_())) {
            return;
        }

        // The position is stored as a single long and decoded back into a BlockPos.
        BlockPos pos = BlockPos.m_122022_(tag.m_128454_(ConfigurationCardItem.TAG_POS));
        if (!level.m_46749_(pos)) {
            return;
        }

        BlockState state = level.m_8055_(pos);
        if (state.m_60795_()) {
            return;
        }

        // The shape is in block-local coordinates. When the check on it is true, it is replaced by
        // the Shapes fallback so that an outline is still drawn.
        VoxelShape shape = state.m_60768_(level, pos);
        if (shape.m_83281_()) {
            shape = Shapes.m_83144_();
        }

        // Example: a camera at (10.5, 64.0, 3.0) and a block at (12, 63, 3) give a net offset of
        // (1.5, -1.0, 0.0), so shape coordinates end up relative to the camera. The paired calls
        // at the start and end keep these offsets out of the event's pose stack.
        poseStack.m_85836_();
        poseStack.m_85837_(-camPos.f_82479_, -camPos.f_82480_, -camPos.f_82481_);
        poseStack.m_252880_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        renderShapeLines(poseStack, shape, bufferSource,
                R, G, B, LINE_ALPHA);
        poseStack.m_85849_();
    }

    private static void renderFeedbackOutline(Level level,
                                              PoseStack poseStack,
                                              Vec3 camPos,
                                              MultiBufferSource.BufferSource bufferSource) {
        if (feedbackPos == null) return;

        long elapsed = System.currentTimeMillis() - feedbackStartTime;
        // Once 750 ms have passed, the target is cleared, so later frames return at the null check
        // without reading the clock.
        if (elapsed >= FEEDBACK_DURATION) {
            feedbackPos = null;
            return;
        }

        if (!level.m_46749_(feedbackPos)) {
            return;
        }

        BlockState feedbackState = level.m_8055_(feedbackPos);
        if (feedbackState.m_60795_()) {
            return;
        }

        VoxelShape feedbackShape = feedbackState.m_60768_(level, feedbackPos);
        if (feedbackShape.m_83281_()) {
            feedbackShape = Shapes.m_83144_();
        }

        // Fades out linearly over the feedback duration
        float alpha = 1.0f - (float) elapsed / FEEDBACK_DURATION;
        poseStack.m_85836_();
        poseStack.m_85837_(-camPos.f_82479_, -camPos.f_82480_, -camPos.f_82481_);
        poseStack.m_252880_(feedbackPos.m_123341_(),
                feedbackPos.m_123342_(), feedbackPos.m_123343_());
        // The outline is drawn in pure green with the fading alpha. At 300 ms elapsed that alpha
        // is 1 - 300/750 = 0.6, and because elapsed is below 750 here, it stays above 0.
        renderShapeLines(poseStack, feedbackShape, bufferSource,
                0.0f, 1.0f, 0.0f, alpha);
        poseStack.m_85849_();
    }

    /**
     * This replaces any pending target and restarts the 750 ms fade from now, so a second call
     * before the first fade ends drops the earlier block.
     */
    public static void showConfigurationFeedback(BlockPos pos) {
        feedbackPos = pos;
        feedbackStartTime = System.currentTimeMillis();
    }

    private static void renderShapeLines(PoseStack poseStack,
                                         VoxelShape shape,
                                         MultiBufferSource.BufferSource bufferSource,
                                         float r, float g, float b, float a) {
        // The matrices are read once, because the pose does not change while the edges are walked.
        VertexConsumer consumer = bufferSource.m_6299_(LINES_NO_DEPTH);
        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        Matrix3f normalMatrix = poseStack.m_85850_().m_252943_();

        // Each edge of the shape becomes a pair of vertices, which LINES mode joins into one
        // segment.
        shape.m_83224_((x1, y1, z1, x2, y2, z2) -> {
            float dx = (float) (x2 - x1);
            float dy = (float) (y2 - y1);
            float dz = (float) (z2 - z1);
            float len = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
            // The edge direction is normalised to serve as the line normal. A zero-length edge
            // would divide by zero, so it keeps its zero direction. Example: (0,0,0) to (0,1,1)
            // has length about 1.414, giving (0, 0.707, 0.707).
            if (len > 1.0e-6f) {
                dx /= len;
                dy /= len;
                dz /= len;
            }

            consumer.m_252986_(matrix, (float) x1, (float) y1, (float) z1)
                    .m_85950_(r, g, b, a)
                    .m_252939_(normalMatrix, dx, dy, dz)
                    .m_5752_();
            consumer.m_252986_(matrix, (float) x2, (float) y2, (float) z2)
                    .m_85950_(r, g, b, a)
                    .m_252939_(normalMatrix, dx, dy, dz)
                    .m_5752_();
        });
    }

    /**
     * The main hand wins when both hands hold a card. If neither does, the shared empty stack is
     * returned instead of null.
     */
    private static ItemStack getHeldConfigurationCard(Player player) {
        ItemStack main = player.m_21205_();
        if (main.m_150930_(ModItems.CONFIGURATION_CARD.get())) return main;
        ItemStack off = player.m_21206_();
        if (off.m_150930_(ModItems.CONFIGURATION_CARD.get())) return off;
        return ItemStack.f_41583_;
    }
}
