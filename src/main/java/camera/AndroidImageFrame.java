/*
 * Adapts a platform camera image to ImageFrame, so that closing the frame closes that image.
 */
package camera;

import android.media.Image;

/**
 * An image of the platform's ImageReader.
 */
public final class AndroidImageFrame implements ImageFrame {
    public final Image image;

    public AndroidImageFrame(Image image) {
        this.image = image;
    }

    @Override
    public void close() {
        image.close();
    }
}
