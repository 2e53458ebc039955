package com.ralredex.rs1plus.panel;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Panel shapes per direction, combined from a plate, a two-step mount and four corner brackets.
 */
final class PanelShapes {

    /**
     * Built once when the class loads and shared by every caller.
     */
    private static final Map<Direction, VoxelShape> BY_DIRECTION = build();

    static VoxelShape forDirection(Direction direction) {
        // All six directions are present. A null direction gets the m_83144_ shape, since EnumMap
        // returns the default for it.
        return BY_DIRECTION.getOrDefault(direction, Shapes.m_83144_());
    }

    private static Map<Direction, VoxelShape> build() {
        Map<Direction, VoxelShape> shapes = new EnumMap<>(Direction.class);

        // Units are pixels. For NORTH, the plate spans z 13.3 to 15 and the mount steps out to z
        // 16, the conducting side. Every other entry mirrors this one, for example SOUTH uses 16 -
        // z, giving 2.7, 1.0 and 0.1.
        shapes.put(Direction.NORTH, or(voxel(2.0, 2.0, 13.3, 14.0, 14.0, 15.0),
            or(or(voxel(5.0, 5.0, 15.0, 11.0, 11.0, 15.9),
                voxel(6.0, 6.0, 15.9, 10.0, 10.0, 16.0)),
                cornerBrackets(Direction.NORTH))));
        shapes.put(Direction.EAST, or(voxel(1.0, 2.0, 2.0, 2.7, 14.0, 14.0),
            or(or(voxel(0.1, 5.0, 5.0, 1.0, 11.0, 11.0),
                voxel(0.0, 6.0, 6.0, 0.1, 10.0, 10.0)),
                cornerBrackets(Direction.EAST))));
        shapes.put(Direction.SOUTH, or(voxel(2.0, 2.0, 1.0, 14.0, 14.0, 2.7),
            or(or(voxel(5.0, 5.0, 0.1, 11.0, 11.0, 1.0),
                voxel(6.0, 6.0, 0.0, 10.0, 10.0, 0.1)),
                cornerBrackets(Direction.SOUTH))));
        shapes.put(Direction.WEST, or(voxel(13.3, 2.0, 2.0, 15.0, 14.0, 14.0),
            or(or(voxel(15.0, 5.0, 5.0, 15.9, 11.0, 11.0),
                voxel(15.9, 6.0, 6.0, 16.0, 10.0, 10.0)),
                cornerBrackets(Direction.WEST))));
        shapes.put(Direction.UP, or(voxel(2.0, 13.3, 2.0, 14.0, 15.0, 14.0),
            or(or(voxel(5.0, 15.0, 5.0, 11.0, 15.9, 11.0),
                voxel(6.0, 15.9, 6.0, 10.0, 16.0, 10.0)),
                cornerBrackets(Direction.UP))));
        shapes.put(Direction.DOWN, or(voxel(2.0, 1.0, 2.0, 14.0, 2.7, 14.0),
            or(or(voxel(5.0, 0.1, 5.0, 11.0, 1.0, 11.0),
                voxel(6.0, 0.0, 6.0, 10.0, 0.1, 10.0)),
                cornerBrackets(Direction.DOWN))));

        return shapes;
    }

    /**
     * Eight voxels, two per corner of the panel face, forming the corner brackets.
     */
    private static VoxelShape cornerBrackets(Direction dir) {
        double[] depth = cornerDepth(dir);
        double d1 = depth[0], d2 = depth[1];
        // Each corner is two overlapping bars that form an L. The u/v values are the same for
        // every facing, and only the axis mapping changes.
        return orAll(
            cornerVoxel(dir, 1.95, 1.95, 4.05, 3.05, d1, d2),
            cornerVoxel(dir, 1.95, 1.95, 3.05, 4.05, d1, d2),
            cornerVoxel(dir, 1.95, 13.0, 4.05, 14.1, d1, d2),
            cornerVoxel(dir, 1.95, 12.0, 3.05, 14.1, d1, d2),
            cornerVoxel(dir, 12.0, 1.95, 14.1, 3.05, d1, d2),
            cornerVoxel(dir, 13.0, 1.95, 14.1, 4.05, d1, d2),
            cornerVoxel(dir, 12.0, 13.0, 14.1, 14.1, d1, d2),
            cornerVoxel(dir, 13.0, 12.0, 14.1, 14.1, d1, d2)
        );
    }

    /**
     * The range {@code {d1, d2}} the corner brackets span along the facing axis, in pixels.
     */
    private static double[] cornerDepth(Direction dir) {
        switch (dir) {
            case NORTH, WEST, UP:
                // These bracket the plate's 13.3 to 15 depth with 0.2 to spare on each side. The
                // mirrored facings use 16 - d, giving 0.8 to 2.9.
                return new double[]{13.1, 15.2};
            case EAST, SOUTH, DOWN:
                return new double[]{0.8, 2.9};
            default:
                // Every Direction value is listed above, so this branch is not reached.
                throw new IllegalArgumentException("Unsupported direction: " + dir);
        }
    }

    /**
     * Build a corner-bracket voxel spanning {@code (u1, v1)-(u2, v2)} on the panel face and
     * {@code (d1, d2)} along the perpendicular axis. Which world axis the U/V/D coordinates map to
     * depends on the panel's facing: NORTH/SOUTH use Z for depth, EAST/WEST use X, UP/DOWN use Y.
     */
    private static VoxelShape cornerVoxel(Direction dir,
                                          double u1, double v1, double u2, double v2,
                                          double d1, double d2) {
        switch (dir) {
            case NORTH, SOUTH: return voxel(u1, v1, d1, u2, v2, d2);
            // For X facings, u maps to Y and v to Z. For Y facings, u maps to X and v to Z. For Z
            // facings, u maps to X and v to Y.
            case WEST, EAST:   return voxel(d1, u1, v1, d2, u2, v2);
            case UP, DOWN:     return voxel(u1, d1, v1, u2, d2, v2);
            default:
                throw new IllegalArgumentException("Unsupported direction: " + dir);
        }
    }

    /** Build a box from pixel coordinates (0 to 16 per block). */
    private static VoxelShape voxel(double x1, double y1, double z1, double x2, double y2, double z2) {
        // Converts pixels to block units, for example 13.3 / 16 = 0.83125.
        return Shapes.m_83048_(x1 / 16.0, y1 / 16.0, z1 / 16.0, x2 / 16.0, y2 / 16.0, z2 / 16.0);
    }

    private static VoxelShape orAll(VoxelShape... shapes) {
        // Folding starts from the m_83040_ shape, so an empty argument list returns that shape
        // unchanged.
        VoxelShape result = Shapes.m_83040_();
        for (VoxelShape shape : shapes) result = or(result, shape);
        return result;
    }

    private static VoxelShape or(VoxelShape a, VoxelShape b) {
        return Shapes.m_83148_(a, b, BooleanOp.f_82695_).m_83296_();
    }

    private PanelShapes() {
    }
}
