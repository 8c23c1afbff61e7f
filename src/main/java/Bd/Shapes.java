package Bd;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * The backgrounds that screens draw behind their inputs.
 */
public final class Shapes {

    /** A rectangle with rounded corners of the radius and a grey outline of the width, in pixels. */
    public Drawable rounded(float cornerRadius, float strokeWidth) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(cornerRadius);
        shape.setStroke(Math.round(strokeWidth), Color.GRAY);
        return shape;
    }
}
