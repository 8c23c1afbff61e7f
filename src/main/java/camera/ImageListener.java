package camera;

/**
 * Told when a reader has a new image.
 */
public interface ImageListener {

    void onImageAvailable(ImageReader reader);
}
