package bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import image.ImageValue;

/**
 * A stored image decoded for showing; it keeps the Base64 data that it was decoded from.
 */
public final class DecodedImage extends ImageValue {

    public final String data;

    public DecodedImage(Bitmap bitmap, String data) {
        super(bitmap);
        this.data = data;
    }

    @Override
    public String data() {
        return data;
    }

    /** The image of the stored data, or null when there is none or it is no image. */
    public static DecodedImage fromData(String data) {
        if (data == null || data.isEmpty()) {
            return null;
        }
        byte[] bytes;
        try {
            bytes = Base64.decode(data, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return bitmap == null ? null : new DecodedImage(bitmap, data);
    }
}
