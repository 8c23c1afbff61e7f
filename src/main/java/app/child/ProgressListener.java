package app.child;

import android.graphics.Bitmap;

/**
 * Told when the image that a screen waited for is ready.
 */
public interface ProgressListener {
    void stopProgress(Bitmap image);
}
