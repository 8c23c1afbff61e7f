package codec;

import android.graphics.Bitmap;
import android.util.Base64;

import bitmap.DecodedImage;

import f8.NullableValue;

import image.ImageValue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Turns a profile image into the Base64 data that is stored and sent: a stored image keeps its
 * data, a new one is compressed as JPEG.
 */
public final class ImageEncoder {

    private ImageEncoder() {
    }

    /** The data of the image, null for no image. */
    public static String encode(NullableValue image) throws IOException {
        if (image == null) {
            return null;
        }
        if (image instanceof DecodedImage) {
            return ((DecodedImage) image).data;
        }
        if (!(image instanceof ImageValue)) {
            throw new IOException("Not an image of the driver: " + image);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!((ImageValue) image).bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
            throw new IOException("The image could not be compressed");
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
