package items;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import f8.NullableValue;

/**
 * An image view of a screen or row whose bound value is the image to show; null clears it.
 */
public class ProgressValueItemBase extends OnTheWayButtonBase {

    public ProgressValueItemBase(Activity activity, int id) {
        super(activity, id);
    }

    /** Wraps an image view that the caller already holds. */
    public ProgressValueItemBase(View view) {
        super(view);
    }

    /** kind is the variant number that the row holders pass. */
    public ProgressValueItemBase(View root, int id, int kind) {
        super(root, id);
    }

    public void setImage(NullableValue image) {
        ImageView imageView = (ImageView) view;
        if (image == null) {
            imageView.setImageDrawable(null);
        } else {
            image.showIn(imageView);
        }
    }

    /** The value must be a NullableValue or null. */
    public void setValue(Object value) {
        setImage((NullableValue) value);
    }
}
