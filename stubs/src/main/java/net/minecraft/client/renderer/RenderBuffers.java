// Stand-in for Minecraft's RenderBuffers: the buffer source of the frame being drawn.
package net.minecraft.client.renderer;

public class RenderBuffers {
    private MultiBufferSource.BufferSource bufferSource = new MultiBufferSource.BufferSource();

    public MultiBufferSource.BufferSource m_110104_() { return bufferSource; }

    /** Starts a new frame with an empty buffer source. */
    public MultiBufferSource.BufferSource newFrame() {
        bufferSource = new MultiBufferSource.BufferSource();
        return bufferSource;
    }
}
