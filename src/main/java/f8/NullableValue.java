package f8;

import android.widget.ImageView;

/**
 * An image that an image item shows; items take null for no image.
 */
public interface NullableValue {

    void showIn(ImageView view);

    /** Frees what the image holds once it is no longer shown; an image given by a resource holds nothing. */
    default void release() {
    }
}
