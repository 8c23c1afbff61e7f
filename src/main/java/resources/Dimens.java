package resources;

import android.content.res.Resources;

/**
 * Sizes for the screens' drawing, in pixels of the device.
 */
public final class Dimens {
    public final Resources resources;

    public Dimens(Resources resources) {
        this.resources = resources;
    }

    /** The pixels of a size in density-independent pixels. */
    public float dp(int value) {
        return value * resources.getDisplayMetrics().density;
    }
}
