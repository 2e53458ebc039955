// Stand-in for Minecraft's ChatFormatting: the text colours the mod and RS use.
package net.minecraft;

public enum ChatFormatting {
    AQUA, GRAY, GREEN, RED, YELLOW
}
