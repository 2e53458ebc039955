// Stand-in for Minecraft's Font: a fixed 6 pixels per character; text drawn is kept in the buffer source.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.MultiBufferSource;

import org.joml.Matrix4f;

public class Font {
    public int m_92895_(String text) {
        return text.length() * 6;
    }

    public int m_271703_(String text, float x, float y, int color, boolean shadow, Matrix4f pose, MultiBufferSource buffer,
                         DisplayMode mode, int background, int light) {
        if (buffer instanceof MultiBufferSource.BufferSource source) {
            source.texts.add(new MultiBufferSource.Text(text, color, new Matrix4f(pose).translate(x, y, 0), light));
        }
        return (int) x + m_92895_(text);
    }

    public enum DisplayMode { NORMAL }
}
