package Q7;

import U7.ProgressArgs;

import presenter.ProgressEvent;

/**
 * A screen that shows the progress of its work and picks images for its presenter.
 */
public interface ProgressListener {
    void onProgressArgs(ProgressArgs progressArgs);

    /** Asks the screen for an image from the camera or the gallery. */
    void onProgressEvent(ProgressEvent progressEvent);

    void showProgress(boolean show);
}
