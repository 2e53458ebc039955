package com.ralredex.rs1plus.mixin;

import com.ralredex.rs1plus.wrench.WrenchDismantleHelper;
import com.refinedmods.refinedstorage.block.BaseBlock;
import com.refinedmods.refinedstorage.item.WrenchItem;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * On a sneaking right-click with the RS wrench, tries to dismantle the clicked
 * block via WrenchDismantleHelper#tryDismantle. If that succeeds the wrench's
 * own handling is skipped; otherwise it falls through to RS's default wrench
 * behavior.
 */
@Mixin(value = WrenchItem.class, remap = false)
public abstract class WrenchItemMixin {

    /**
     * Cancellable, so setting a return value below skips WrenchItem's own handling.
     */
    @Inject(method = "onItemUseFirst", at = @At("HEAD"), cancellable = true)
    private void rs1plus$onWrenchUseFirst(ItemStack stack, UseOnContext ctx, CallbackInfoReturnable<InteractionResult> cir) {
        Level level = ctx.m_43725_();
        // Returning without a value lets the original method run unchanged.
        if (level.f_46443_) return;

        Player player = ctx.m_43723_();
        // Without a player, or with m_6047_() false, the default wrench behavior applies.
        if (player == null || !player.m_6047_()) return;

        BlockPos pos = ctx.m_8083_();
        BlockState state = level.m_8055_(pos);
        // Only Refined Storage blocks are dismantled; any other block keeps the default behavior.
        if (!(state.m_60734_() instanceof BaseBlock)) return;

        // A failed dismantle falls through to the default wrench behavior.
        if (!WrenchDismantleHelper.tryDismantle(player, level, pos, state)) return;

        // Swing the arm of the hand that used the wrench.
        player.m_21011_(ctx.m_43724_(), true);

        // Setting the value also cancels the rest of the original method.
        cir.setReturnValue(InteractionResult.CONSUME);
    }
}
