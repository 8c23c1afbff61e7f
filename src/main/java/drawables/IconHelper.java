/*
 * Draws an icon kind's drawable into a square bitmap whose side comes from a dimension resource,
 * and returns that bitmap as a new bitmap drawable.
 */
package drawables;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import icons.IconKind;

public final class IconHelper {

    private IconHelper() {
    }

    /** The kind's icon drawn square, with the side given by the dimension resource sizeRes. */
    public static Drawable createIcon(IconKind kind, Context context, int sizeRes) {
        int size = context.getResources().getDimensionPixelSize(sizeRes);
        Drawable icon = ContextCompat.getDrawable(context, kind.drawableRes);
        // ARGB_8888 keeps the transparency around the icon's shape.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // Without bounds the drawable would draw into an empty rectangle; these make it fill the
        // bitmap.
        icon.setBounds(0, 0, size, size);
        icon.draw(new Canvas(bitmap));
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
