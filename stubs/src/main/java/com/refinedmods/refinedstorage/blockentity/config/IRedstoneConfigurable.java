// Stand-in for Refined Storage's IRedstoneConfigurable.
package com.refinedmods.refinedstorage.blockentity.config;

public interface IRedstoneConfigurable {
    RedstoneMode getRedstoneMode();

    void setRedstoneMode(RedstoneMode mode);
}
