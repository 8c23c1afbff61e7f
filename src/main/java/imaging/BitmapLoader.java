package imaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;

/**
 * Turns the images that the server sends in its messages, Base64 text of an encoded image, into
 * bitmaps for a view. Images are scaled down to fit the view's size when it has one.
 */
public final class BitmapLoader {
    public final View view;

    public BitmapLoader(View view) {
        this.view = view;
    }

    public Bitmap load(String data) {
        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        int width = view.getWidth();
        int height = view.getHeight();
        int sample = 1;
        while (width > 0 && height > 0 && options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }
}
