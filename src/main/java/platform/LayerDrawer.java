package platform;

import canvas.Canvas;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import layer.GraphicsLayer;

/**
 * Draws a layer's content with its draw block; without one, nothing is drawn.
 */
public final class LayerDrawer {
    public Function2<Canvas, GraphicsLayer, Unit> drawBlock;
}
