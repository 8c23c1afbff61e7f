package app.child;

import image.ImageValue;

/**
 * Told when the image that a screen waited for is ready.
 */
public interface ProgressListener {
    void stopProgress(ImageValue image);
}
