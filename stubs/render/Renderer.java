package render;

/**
 * Stand-in for the graphics-layer renderer; no renderer is linked here. A layer, drawn by its
 * backend.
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
