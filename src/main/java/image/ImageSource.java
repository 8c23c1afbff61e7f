package image;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import f8.NullableValue;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.InputStream;
import java.net.URL;

/**
 * An image at an address (a photo of an order's person), shown by the image view: a web address's
 * picture once it is read, any other address from its URI.
 */
public final class ImageSource implements NullableValue {
    public final String url;

    public ImageSource(String url) {
        this.url = url;
    }

    /** The image at the address; null (no image) for no address. */
    public static ImageSource fromUrl(String url) {
        return url == null ? null : new ImageSource(url);
    }

    @Override
    public void showIn(ImageView view) {
        Uri uri = Uri.parse(url);
        if (!"http".equals(uri.getScheme()) && !"https".equals(uri.getScheme())) {
            view.setImageURI(uri);
            return;
        }
        // Read off the main thread; a picture that can't be read shows nothing.
        Single.fromCallable(() -> {
            try (InputStream in = new URL(url).openStream()) {
                return BitmapFactory.decodeStream(in);
            }
        }).subscribeOn(Schedulers.io()).subscribe(bitmap -> view.post(() -> view.setImageBitmap(bitmap)), error -> { });
    }
}
