package drawables;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import icons.AppIcon;

/**
 * Makes the drawable of an app icon, sized square to a dimension resource.
 */
public final class IconDrawables {

    private IconDrawables() {
    }

    public static Drawable create(AppIcon icon, Context context, int sizeRes) {
        Drawable drawable = ContextCompat.getDrawable(context, icon.drawableRes).mutate();
        int size = context.getResources().getDimensionPixelSize(sizeRes);
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }
}
