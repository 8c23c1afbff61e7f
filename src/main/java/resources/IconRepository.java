package resources;

import android.content.Context;

import common.DefaultIconResource;

import java.util.Locale;

/**
 * The app's icons by name: "ARROW_LEFT" is the drawable ic_arrow_left.
 */
public final class IconRepository {

    public final Context context;

    public IconRepository(Context context) {
        this.context = context;
    }

    /** The icon of the name; an unknown name throws IllegalArgumentException. */
    public DefaultIconResource get(String name) {
        String drawable = "ic_" + name.toLowerCase(Locale.ROOT);
        int id = context.getResources().getIdentifier(drawable, "drawable", context.getPackageName());
        if (id == 0) {
            throw new IllegalArgumentException("No icon named " + name);
        }
        return new DefaultIconResource(id);
    }
}
