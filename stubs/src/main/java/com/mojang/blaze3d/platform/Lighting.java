// Stand-in for Mojang's Lighting: remembers which item lighting was set up last.
package com.mojang.blaze3d.platform;

public final class Lighting {
    public static String current = "none";

    private Lighting() {
    }

    public static void m_84931_() { current = "3d_items"; }
    public static void m_84930_() { current = "flat_items"; }
}
