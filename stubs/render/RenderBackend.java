package render;

/**
 * Stand-in for Compose UI graphics' layer renderer, which draws a view group's layers; Compose UI
 * is not linked here. One way of drawing a layer.
 */
public interface RenderBackend {

    /** Asks for the layer to be drawn again. */
    void invalidate();
}
