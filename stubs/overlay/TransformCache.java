package overlay;

import android.graphics.Matrix;

/**
 * Stand-in for Compose UI graphics' layer renderer; Compose UI is not linked here. The transform of
 * a layer, kept between draws.
 */
public final class TransformCache {
    public final Matrix matrix = new Matrix();
}
