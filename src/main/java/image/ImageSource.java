package image;

import android.net.Uri;
import android.widget.ImageView;

import f8.NullableValue;

/**
 * An image at an address (a photo of an order's person), shown by the image view from its URI.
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
        view.setImageURI(Uri.parse(url));
    }
}
