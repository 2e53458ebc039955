/*
 * Renders what a storage monitor block entity tracks onto the side it faces: either an item model
 * or a tinted fluid quad, with the formatted amount as text. The side comes from the block state
 * and sets both the horizontal offset and the yaw. Whether the block is a StorageMonitorPanelBlock
 * selects one of two sets of offsets and scales, as well as the light sample position. m_6922_
 * checks the stack type and calls renderItem or renderFluid, then renderText. Each helper brackets
 * its own transforms so they do not carry over into the next.
 */
package com.ralredex.rs1plus.client;

import com.mojang.blaze3d.platform.Lighting;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.ralredex.rs1plus.block.StorageMonitorPanelBlock;
import com.refinedmods.refinedstorage.apiimpl.API;
import com.refinedmods.refinedstorage.block.StorageMonitorBlock;
import com.refinedmods.refinedstorage.blockentity.StorageMonitorBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.common.util.TransformationHelper;
import net.minecraftforge.fluids.FluidStack;

import org.joml.Vector3f;

public class StorageMonitorPanelBlockEntityRenderer implements BlockEntityRenderer<StorageMonitorBlockEntity> {

    /**
     * The negative panel offsets put content on the opposite side of the block centre from where
     * the vanilla offsets put it.
     */
    private static final float PANEL_ITEM_OFFSET = -0.34f;
    private static final float PANEL_ITEM_SCALE_X = 0.4f;
    private static final float PANEL_ITEM_SCALE_Y = -0.4f;
    private static final float PANEL_ITEM_Y = 0.0453f;

    private static final float PANEL_TEXT_OFFSET = -0.34f;
    private static final float PANEL_TEXT_Y = -0.229f;
    private static final float PANEL_TEXT_SCALE = 0.008f;

    private static final float PANEL_FLUID_OFFSET = -0.339f;
    private static final float PANEL_FLUID_Y = 0.45f;
    private static final float PANEL_FLUID_SCALE = 0.4f;

    /**
     * Offsets of 0.501 and 0.51 from the centre place content just past the block surface, which
     * lies 0.5 from the centre.
     */
    private static final float VANILLA_ITEM_OFFSET = 0.501f;
    private static final float VANILLA_ITEM_SCALE_X = 0.5f;
    private static final float VANILLA_ITEM_SCALE_Y = -0.5f;

    private static final float VANILLA_TEXT_OFFSET = 0.501f;
    private static final float VANILLA_TEXT_Y = -0.275f;
    private static final float VANILLA_TEXT_SCALE = 0.01f;

    private static final float VANILLA_FLUID_OFFSET = 0.51f;
    private static final float VANILLA_FLUID_SCALE = 0.5f;

    @Override
    public void m_6922_(StorageMonitorBlockEntity blockEntity, float partialTicks, PoseStack poseStack,
                       MultiBufferSource buffer, int combinedLight, int combinedOverlay) {
        // NORTH is used when the block is not a StorageMonitorBlock.
        Direction side = Direction.NORTH;
        BlockState blockState = blockEntity.m_58904_().m_8055_(blockEntity.m_58899_());
        if (blockState.m_60734_() instanceof StorageMonitorBlock storageMonitorBlock) {
            side = blockState.m_61143_(storageMonitorBlock.getDirection().getProperty());
        }

        boolean isPanel = blockState.m_60734_() instanceof StorageMonitorPanelBlock;

        // Panels use their own light; full monitors sample the block in front of the face
        int light = isPanel
                ? LevelRenderer.m_109541_(blockEntity.m_58904_(), blockEntity.m_58899_())
                : LevelRenderer.m_109541_(blockEntity.m_58904_(),
                        blockEntity.m_58899_().m_121955_(side.m_122436_()));

        // This is the yaw in radians, built from the integer returned by the calls on side: 0
        // gives 360 degrees, 1 gives 270, 2 gives 180 and 3 gives 90.
        float yRot = (float) (Math.PI * (360 - (side.m_122424_().m_122416_() * 90)) / 180.0);

        int type = blockEntity.getStackType();
        ItemStack itemStack = blockEntity.getItemStack();
        FluidStack fluidStack = blockEntity.getFluidStack();

        // Type 0 is an item and type 1 a fluid. Any other type, or a null or empty stack, draws
        // nothing at all.
        if (type == 0 && itemStack != null && !itemStack.m_41619_()) {
            renderItem(poseStack, buffer, side, yRot, light, itemStack, isPanel);
            String amount = API.instance().getQuantityFormatter().formatWithUnits(blockEntity.getAmount());
            renderText(poseStack, buffer, side, yRot, light, amount, isPanel);
        } else if (type == 1 && fluidStack != null && !fluidStack.isEmpty()) {
            renderFluid(poseStack, buffer, side, yRot, light, fluidStack, isPanel);
            String amount = API.instance().getQuantityFormatter().formatInBucketFormWithOnlyTrailingDigitsIfZero(blockEntity.getAmount());
            renderText(poseStack, buffer, side, yRot, light, amount, isPanel);
        }
    }

    private void renderItem(PoseStack poseStack, MultiBufferSource buffer, Direction side, float yRot, int light, ItemStack itemStack, boolean isPanel) {
        poseStack.m_85836_();

        float offset = isPanel ? PANEL_ITEM_OFFSET : VANILLA_ITEM_OFFSET;
        float scaleX = isPanel ? PANEL_ITEM_SCALE_X : VANILLA_ITEM_SCALE_X;
        float scaleY = isPanel ? PANEL_ITEM_SCALE_Y : VANILLA_ITEM_SCALE_Y;
        float yItem = isPanel ? PANEL_ITEM_Y : 0.0f;

        // Example: when side.m_122429_() is 1 and side.m_122431_() is 0, vanilla places the item
        // at x = 0.5 + 0.501 = 1.001, while a panel places it at x = 0.5 - 0.34 = 0.16.
        poseStack.m_85837_(0.5D, 0.5D, 0.5D);
        poseStack.m_252880_(
                offset * side.m_122429_(),
                yItem,
                offset * side.m_122431_()
        );
        poseStack.m_252781_(TransformationHelper.quatFromXYZ(new Vector3f(0, yRot, 0), false));
        // The tiny z scale squashes the model almost flat, and the y scale is negative. The 180
        // turn below passes true because it is in degrees, while yRot above is in radians and
        // passes false.
        poseStack.m_85841_(scaleX, scaleY, -0.00005f);
        poseStack.m_252781_(TransformationHelper.quatFromXYZ(new Vector3f(0, 0, 180), true));

        BakedModel model = Minecraft.m_91087_().m_91291_().m_174264_(itemStack, null, null, 0);

        // The model's flag chooses which of the two Lighting setups applies before the item is
        // drawn with the GUI transform.
        boolean usesBlockLight = model.m_7539_();
        if (usesBlockLight) {
            Lighting.m_84931_();
        } else {
            Lighting.m_84930_();
        }

        Minecraft.m_91087_().m_91291_().m_115143_(
                itemStack,
                ItemDisplayContext.GUI,
                false,
                poseStack,
                buffer,
                light,
                OverlayTexture.f_118083_,
                model
        );

        poseStack.m_85849_();
    }

    private void renderText(PoseStack poseStack, MultiBufferSource buffer, Direction side, float yRot, int light, String amount, boolean isPanel) {
        poseStack.m_85836_();

        float offset = isPanel ? PANEL_TEXT_OFFSET : VANILLA_TEXT_OFFSET;
        float yText = isPanel ? PANEL_TEXT_Y : VANILLA_TEXT_Y;
        float scale = isPanel ? PANEL_TEXT_SCALE : VANILLA_TEXT_SCALE;

        // Shift left by half the scaled text width to center it
        float factor = -(Minecraft.m_91087_().f_91062_.m_92895_(amount) * scale) / 2.0f;
        // Example: text 40 units wide at the vanilla scale of 0.01 gives a factor of -0.2. The
        // shift lies across the face, with x taking factor times the z step and z taking minus
        // factor times the x step.
        poseStack.m_85837_(0.5D, 0.5D, 0.5D);
        poseStack.m_252880_(
                (offset * side.m_122429_()) + (factor * side.m_122431_()),
                yText,
                (offset * side.m_122431_()) - (factor * side.m_122429_())
        );
        // The first rotation's angles come from the side's x and z steps, so only an axis whose
        // step is non-zero turns by 180 degrees.
        poseStack.m_252781_(TransformationHelper.quatFromXYZ(new Vector3f(180 * side.m_122429_(), 0, 180 * side.m_122431_()), true));
        poseStack.m_252781_(TransformationHelper.quatFromXYZ(new Vector3f(0, yRot, 0), false));
        poseStack.m_85841_(scale, scale, scale);

        // The text is drawn at the origin of the scaled pose in opaque white (0xffffffff as ARGB),
        // using the light computed in m_6922_.
        Minecraft.m_91087_().f_91062_.m_271703_(
                amount,
                0,
                0,
                0xff_ff_ff_ff,
                false,
                poseStack.m_85850_().m_252922_(),
                buffer,
                Font.DisplayMode.NORMAL,
                0,
                light
        );

        poseStack.m_85849_();
    }

    private void renderFluid(PoseStack poseStack, MultiBufferSource buffer, Direction side, float yRot, int light, FluidStack fluidStack, boolean isPanel) {
        poseStack.m_85836_();

        float offset = isPanel ? PANEL_FLUID_OFFSET : VANILLA_FLUID_OFFSET;
        float scale = isPanel ? PANEL_FLUID_SCALE : VANILLA_FLUID_SCALE;
        // Worked heights for vanilla: the centre 0.5 plus yFluid 0.5 gives 1.0, and the quad's y
        // range of -0.5 to -1.5 scaled by 0.5 spans 0.75 down to 0.25 in the block. Panels reach
        // 0.95 with scale 0.4, so their quad spans 0.75 down to 0.35.
        float yFluid = isPanel ? PANEL_FLUID_Y : 0.5f;

        poseStack.m_85837_(0.5D, 0.5D, 0.5D);
        poseStack.m_252880_(
                offset * side.m_122429_(),
                yFluid,
                offset * side.m_122431_()
        );

        poseStack.m_252781_(TransformationHelper.quatFromXYZ(new Vector3f(0, yRot, 0), false));
        poseStack.m_85841_(scale, scale, scale);

        Fluid fluid = fluidStack.getFluid();
        IClientFluidTypeExtensions clientFluid = IClientFluidTypeExtensions.of(fluid);
        ResourceLocation fluidStill = clientFluid.getStillTexture(fluidStack);
        // The still texture is looked up as a sprite in the atlas named by InventoryMenu.f_39692_,
        // and the render type below is built from that sprite.
        TextureAtlasSprite sprite = Minecraft.m_91087_().m_91258_(InventoryMenu.f_39692_).apply(fluidStill);
        int fluidColor = clientFluid.getTintColor(fluidStack);

        VertexConsumer vertexBuffer = buffer.m_6299_(RenderType.m_110497_(sprite.m_247685_()));
        // Tint is packed as ARGB
        int r = (fluidColor >> 16) & 0xFF;
        int g = (fluidColor >> 8) & 0xFF;
        int b = fluidColor & 0xFF;
        // Example: a tint of 0x80FF0000 gives a = 128, r = 255, g = 0 and b = 0.
        int a = (fluidColor >> 24) & 0xFF;

        // The four corners of a single square one unit wide, with x from -0.5 to 0.5 and y from
        // -0.5 down to -1.5, are listed in order around its edge. Each corner takes the matching
        // pair of sprite bounds so the whole texture covers the square.
        vertexBuffer.m_252986_(poseStack.m_85850_().m_252922_(), -0.5f, -0.5f, 0.0f)
                .m_6122_(r, g, b, a)
                .m_7421_(sprite.m_118409_(), sprite.m_118411_())
                .m_85969_(light)
                .m_5752_();

        vertexBuffer.m_252986_(poseStack.m_85850_().m_252922_(), 0.5f, -0.5f, 0.0f)
                .m_6122_(r, g, b, a)
                .m_7421_(sprite.m_118410_(), sprite.m_118411_())
                .m_85969_(light)
                .m_5752_();

        vertexBuffer.m_252986_(poseStack.m_85850_().m_252922_(), 0.5f, -1.5f, 0.0f)
                .m_6122_(r, g, b, a)
                .m_7421_(sprite.m_118410_(), sprite.m_118412_())
                .m_85969_(light)
                .m_5752_();

        vertexBuffer.m_252986_(poseStack.m_85850_().m_252922_(), -0.5f, -1.5f, 0.0f)
                .m_6122_(r, g, b, a)
                .m_7421_(sprite.m_118409_(), sprite.m_118412_())
                .m_85969_(light)
                .m_5752_();

        poseStack.m_85849_();
    }
}
