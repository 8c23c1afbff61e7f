package draw;

import canvas.Canvas;

/**
 * What a draw scope draws into: the canvas, and the layer that is being drawn, if any.
 */
public final class DrawContext {
    public final Canvas canvas;
    public Object layer;

    public DrawContext(Canvas canvas) {
        this.canvas = canvas;
    }

    public Canvas canvas() {
        return canvas;
    }
}
