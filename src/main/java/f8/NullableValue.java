package f8;

import android.widget.ImageView;

/**
 * An image that an image item shows; items take null for no image.
 */
public interface NullableValue {

    void showIn(ImageView view);
}
