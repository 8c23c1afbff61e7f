package codec;

import f8.NullableValue;

import image.ImageValue;

import java.io.IOException;

/**
 * Turns a profile image into the Base64 data that is stored and sent: a stored image keeps its
 * data, a new one gives its own (image.ImageValue.data); one that can't be read fails.
 */
public final class ImageEncoder {

    private ImageEncoder() {
    }

    /** The data of the image, null for no image. */
    public static String encode(NullableValue image) throws IOException {
        if (image == null) {
            return null;
        }
        if (!(image instanceof ImageValue)) {
            throw new IOException("Not an image of the driver: " + image);
        }
        return ((ImageValue) image).data();
    }
}
