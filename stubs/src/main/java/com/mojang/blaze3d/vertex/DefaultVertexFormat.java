// Stand-in for Mojang's DefaultVertexFormat.
package com.mojang.blaze3d.vertex;

public final class DefaultVertexFormat {
    /**
     * Real formats are built from vertex elements; these hold only a name.
     */
    public static final VertexFormat f_166851_ = new VertexFormat("position_color_normal");
    public static final VertexFormat POSITION_COLOR_TEX_LIGHTMAP = new VertexFormat("position_color_tex_lightmap");

    private DefaultVertexFormat() {
    }
}
