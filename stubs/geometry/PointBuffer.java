package geometry;

/**
 * Stand-in for the graphics-layer renderer; no renderer is linked here. Room for the points of a
 * layer's outline.
 */
public final class PointBuffer {
    public final float[] points = new float[8];
}
