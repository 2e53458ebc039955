/*
 * Declares one common setting, enableWrenchDismantle, a boolean defaulting to true, through a
 * ForgeConfigSpec builder in a static block. The block builds SPEC only after the value is
 * defined. The fields are static and final and are read from the class, and the private
 * constructor blocks instances.
 */
package com.ralredex.rs1plus.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Common configuration for RS1+.
 *
 * <p>See {@link RS1PlusClientConfig} for client-only preferences.</p>
 */
public class RS1PlusCommonConfig
{
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.BooleanValue ENABLE_WRENCH_DISMANTLE;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        ENABLE_WRENCH_DISMANTLE = builder
            .comment(
                "Whether right-clicking RS blocks with a wrench while sneaking dismantles them",
                "(preserving upgrades, energy and drops). Set to false to disable this behavior",
                "entirely, e.g. if it conflicts with another mod's wrench handling."
            )
            .define("enableWrenchDismantle", true);

        SPEC = builder.build();
    }

    private RS1PlusCommonConfig() {
    }
}
