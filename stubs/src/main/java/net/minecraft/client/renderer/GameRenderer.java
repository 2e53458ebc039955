// Stand-in for Minecraft's GameRenderer: the camera and the line shader.
package net.minecraft.client.renderer;

import net.minecraft.client.*;

public class GameRenderer {
    private static final ShaderInstance LINES = new ShaderInstance("rendertype_lines");
    private final Camera camera;

    public GameRenderer(Minecraft minecraft) {
        this.camera = new Camera(minecraft);
    }

    public Camera m_109153_() { return camera; }
    public static ShaderInstance m_172757_() { return LINES; }
}
