// Stand-in for Refined Storage's RedstoneMode: when a device runs, given its redstone signal.
package com.refinedmods.refinedstorage.blockentity.config;

public enum RedstoneMode {
    IGNORE, HIGH, LOW;

    public boolean isEnabled(boolean powered) {
        return this == IGNORE || (this == HIGH) == powered;
    }
}
