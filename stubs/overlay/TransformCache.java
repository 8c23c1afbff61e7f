package overlay;

import android.graphics.Matrix;

/**
 * Stand-in for the graphics-layer renderer; no renderer is linked here. The transform of a layer,
 * kept between draws.
 */
public final class TransformCache {
    public final Matrix matrix = new Matrix();
}
