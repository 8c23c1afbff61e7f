package render;

/**
 * Stand-in for Compose UI graphics' layer renderer; Compose UI is not linked here. The platform's
 * own drawing of layers (Android 10 on), which here has nothing to draw.
 */
public final class NativeBackend implements RenderBackend {
    @Override
    public void invalidate() {
        // The platform redraws its own layers; there is nothing to draw here.
    }
}
