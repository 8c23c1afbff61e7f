package render;

/**
 * Stand-in for the graphics-layer renderer that draws a view group's layers; no renderer is
 * linked here. One way of drawing a layer.
 */
public interface RenderBackend {

    /** Asks for the layer to be drawn again. */
    void invalidate();
}
