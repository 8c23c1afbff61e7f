package geometry;

/**
 * Stand-in for Compose UI graphics' layer renderer; Compose UI is not linked here. Room for the
 * points of a layer's outline.
 */
public final class PointBuffer {
    public final float[] points = new float[8];
}
