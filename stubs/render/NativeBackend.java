package render;

/**
 * Stand-in for Compose UI graphics' layer renderer; Compose UI is not linked here. The platform's
 * own drawing of layers (Android 10 on), which here has nothing to draw.
 */
public final class NativeBackend implements RenderBackend {
    /** The number of times the layer was asked to draw again. */
    public int invalidations;

    @Override
    public void invalidate() {
        invalidations++;
    }
}
