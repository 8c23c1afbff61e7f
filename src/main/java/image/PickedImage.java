package image;

import android.net.Uri;
import android.widget.ImageView;

import java.io.IOException;

import ub.CircleImageLoader;

/**
 * A picture that the driver picked from the gallery: its file, which the loader that picked it reads
 * (scaled and cut) each time it is shown and once its data is saved; a file that can't be read shows
 * nothing and fails to save.
 */
public final class PickedImage extends ImageValue {

    public final CircleImageLoader loader;
    public final Uri uri;

    public PickedImage(CircleImageLoader loader, Uri uri) {
        super(null);
        this.loader = loader;
        this.uri = uri;
    }

    @Override
    public void showIn(ImageView view) {
        try {
            view.setImageBitmap(loader.read(uri));
        } catch (IOException unreadable) {
            view.setImageDrawable(null);
        }
    }

    @Override
    public void release() {
    }

    @Override
    public String data() throws IOException {
        return new ImageValue(loader.read(uri)).data();
    }
}
