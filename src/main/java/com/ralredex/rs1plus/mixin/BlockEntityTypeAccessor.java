package com.ralredex.rs1plus.mixin;

import java.util.Set;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Accessor for BlockEntityType.validBlocks; the setter is made mutable so the
 * set of valid blocks can be replaced at runtime.
 */
@Mixin(BlockEntityType.class)
public interface BlockEntityTypeAccessor {

    /**
     * Reads the live set held by the type, not a snapshot.
     */
    @Accessor("validBlocks")
    Set<Block> rs1plus$getValidBlocks();

    @Mutable
    @Accessor("validBlocks")
    void rs1plus$setValidBlocks(Set<Block> validBlocks);
}
