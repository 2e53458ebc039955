// Stand-in for Refined Storage's CrafterManagerNetworkNode.
package com.refinedmods.refinedstorage.apiimpl.network.node;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

/**
 * Only an id; the real node saves view settings.
 */
public class CrafterManagerNetworkNode extends NetworkNode {
    public CrafterManagerNetworkNode(Level level, BlockPos pos) {
        super(level, pos);
    }

    @Override
    public ResourceLocation getId() {
        return new ResourceLocation("refinedstorage", "crafter_manager");
    }
}
