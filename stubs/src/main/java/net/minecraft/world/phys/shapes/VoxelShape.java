// Stand-in for Minecraft's VoxelShape: a union of boxes (x1, y1, z1, x2, y2, z2 in block units).
package net.minecraft.world.phys.shapes;

import java.util.List;

public class VoxelShape {
    private final List<double[]> boxes;

    VoxelShape(List<double[]> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    public List<double[]> boxes() {
        return boxes;
    }

    public boolean m_83281_() {
        return boxes.isEmpty();
    }

    public VoxelShape m_83296_() {
        return this;
    }

    /** Each box's 12 edges: four along each axis. */
    public void m_83224_(Shapes.DoubleLineConsumer consumer) {
        for (double[] b : boxes) {
            for (int i = 0; i < 4; i++) {
                double u1 = (i & 1) == 0 ? 0 : 1, u2 = (i & 2) == 0 ? 0 : 1;
                consumer.consume(b[0], pick(b, 1, u1), pick(b, 2, u2), b[3], pick(b, 1, u1), pick(b, 2, u2));
                consumer.consume(pick(b, 0, u1), b[1], pick(b, 2, u2), pick(b, 0, u1), b[4], pick(b, 2, u2));
                consumer.consume(pick(b, 0, u1), pick(b, 1, u2), b[2], pick(b, 0, u1), pick(b, 1, u2), b[5]);
            }
        }
    }

    private static double pick(double[] box, int axis, double high) {
        return high == 0 ? box[axis] : box[axis + 3];
    }
}
