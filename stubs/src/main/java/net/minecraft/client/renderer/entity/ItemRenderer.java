// Stand-in for Minecraft's ItemRenderer: keeps the items drawn, with their pose, in the buffer source.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

import org.joml.Matrix4f;

public class ItemRenderer {
    /** Block items are drawn as 3D models lit like blocks; other items are flat. */
    public BakedModel m_174264_(ItemStack stack, Level level, LivingEntity entity, int seed) {
        boolean block = stack.m_41720_() instanceof BlockItem;
        return () -> block;
    }

    public void m_115143_(ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack poseStack,
                          MultiBufferSource buffer, int light, int overlay, BakedModel model) {
        if (buffer instanceof MultiBufferSource.BufferSource source) {
            source.items.add(new MultiBufferSource.Item(stack.m_41777_(), new Matrix4f(poseStack.m_85850_().m_252922_()), light));
        }
    }
}
