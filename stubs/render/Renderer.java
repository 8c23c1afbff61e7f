package render;

/**
 * Stand-in for Compose UI graphics' layer renderer; Compose UI is not linked here. A layer, drawn
 * by its backend.
 */
public final class Renderer {
    public final RenderBackend backend;

    public Renderer(RenderBackend backend) {
        this.backend = backend;
    }

    public void invalidate() {
        backend.invalidate();
    }
}
