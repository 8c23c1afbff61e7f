package assets;

import android.content.Context;

import app.icons.Icons;

/**
 * The app's icons by name, for the offer screens.
 */
public final class Authenticator {
    public final Icons icons;

    public Authenticator(Context context) {
        this.icons = new Icons(context);
    }

    /** The drawable of the icon, or null when the app has none of that name. */
    public Integer icon(String name) {
        return icons.icon(name);
    }
}
