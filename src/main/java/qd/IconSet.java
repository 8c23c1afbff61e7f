package qd;

import android.content.Context;

import common.Icon;

import java.util.Locale;

/**
 * The app's icons by name: "IC_BOOK" is the drawable ic_book and "ARROW_LEFT" ic_arrow_left.
 */
public final class IconSet {
    public final Context context;

    public IconSet(Context context) {
        this.context = context;
    }

    /** The icon of the name; an unknown name throws IllegalArgumentException. */
    public Icon get(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        String drawable = lower.startsWith("ic_") ? lower : "ic_" + lower;
        int id = context.getResources().getIdentifier(drawable, "drawable", context.getPackageName());
        if (id == 0) {
            throw new IllegalArgumentException("No icon named " + name);
        }
        return new Icon(id);
    }

    /** As get. */
    public Icon byName(String name) {
        return get(name);
    }

    /** As get. */
    public Icon icon(String name) {
        return get(name);
    }
}
