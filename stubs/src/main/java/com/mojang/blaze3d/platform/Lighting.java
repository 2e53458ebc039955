// Stand-in for Mojang's Lighting: no renderer here, so setting up item lighting does nothing.
package com.mojang.blaze3d.platform;

public final class Lighting {
    private Lighting() {
    }

    public static void m_84931_() {
    }

    public static void m_84930_() {
    }
}
