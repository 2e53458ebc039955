// Stand-in for Refined Storage's Action: perform a change or only simulate it.
package com.refinedmods.refinedstorage.api.util;

public enum Action {
    PERFORM, SIMULATE
}
