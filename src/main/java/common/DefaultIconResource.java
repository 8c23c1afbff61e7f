/*
 * Holds a drawable resource id and, when asked, sets it as an ImageView's image.
 */
package common;

import android.widget.ImageView;

import f8.NullableValue;

/**
 * An image given by its drawable resource.
 */
public final class DefaultIconResource implements NullableValue {
    public final int drawableRes;

    public DefaultIconResource(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    @Override
    public void showIn(ImageView view) {
        // Replaces whatever image the view showed before.
        view.setImageResource(drawableRes);
    }
}
