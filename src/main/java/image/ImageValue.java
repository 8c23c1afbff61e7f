package image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import f8.NullableValue;

/**
 * An image that the driver took or picked, held as a bitmap until it is released.
 */
public class ImageValue implements NullableValue {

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
}
