package image;

import android.graphics.Bitmap;
import android.util.Base64;
import android.widget.ImageView;

import f8.NullableValue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * An image that the driver took or picked, held as a bitmap until it is released.
 */
public class ImageValue extends data.DataItem implements NullableValue {

    public final Bitmap bitmap;

    public ImageValue(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void showIn(ImageView view) {
        view.setImageBitmap(bitmap);
    }

    @Override
    public void release() {
        bitmap.recycle();
    }

    /** The Base64 data that is stored and sent: the image compressed as JPEG. */
    public String data() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
            throw new IOException("The image could not be compressed");
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
