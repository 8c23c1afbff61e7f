package camera;

/**
 * A source of camera images.
 */
public interface ImageReader {

    /**
     * The newest image, or null when none is ready.
     */
    Object acquireLatestImage();
}
