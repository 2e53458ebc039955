// Stand-in for Forge's IClientFluidTypeExtensions: how the client draws a fluid.
package net.minecraftforge.client.extensions.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidStack;

public interface IClientFluidTypeExtensions {
    /**
     * Builds from the fluid itself; Forge returns the extensions its fluid type registered.
     */
    static IClientFluidTypeExtensions of(Fluid fluid) {
        return new IClientFluidTypeExtensions() {
            @Override
            public ResourceLocation getStillTexture(FluidStack stack) {
                return fluid.getStillTexture();
            }

            @Override
            public int getTintColor(FluidStack stack) {
                return fluid.getTint();
            }
        };
    }

    ResourceLocation getStillTexture(FluidStack stack);

    int getTintColor(FluidStack stack);
}
