package app.icon;

import android.content.Context;

import app.icons.Icons;
import app.image.Icon;

/**
 * The icons that screens name, such as CROSS, ARROW_LEFT and AVATAR_PLACEHOLDER, as the app's
 * drawables of those names.
 */
public final class IconSource {
    public final Icons icons;

    public IconSource(Context context) {
        this.icons = new Icons(context);
    }

    /** The named icon; null when the app has none of that name. */
    public Icon get(String name) {
        Integer drawable = icons.icon(name);
        return drawable == null ? null : new Icon(drawable);
    }
}
