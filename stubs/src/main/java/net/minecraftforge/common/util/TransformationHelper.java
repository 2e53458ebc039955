// Stand-in for Forge's TransformationHelper: a rotation from XYZ angles.
package net.minecraftforge.common.util;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public final class TransformationHelper {
    private TransformationHelper() {
    }

    public static Quaternionf quatFromXYZ(Vector3f xyz, boolean degrees) {
        float f = degrees ? (float) (Math.PI / 180) : 1;
        return new Quaternionf().rotationXYZ(xyz.x * f, xyz.y * f, xyz.z * f);
    }
}
