package com.ralredex.rs1plus.config;

/**
 * What to do with items left inside a Crafting Grid when it's closed.
 */
public enum GridCloseBehavior
{
    /**
     * KEEP is also what PlayerGridPreferences returns for players with no stored choice.
     */
    KEEP,
    CLEAR_TO_NETWORK,
    CLEAR_TO_PLAYER
}
