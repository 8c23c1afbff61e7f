package theme;

import android.content.Context;

/**
 * Gives the app's theme values for a context.
 */
public final class ThemeManager {

    public static final ThemeManager instance = new ThemeManager();

    public ThemeConfig get(Context context) {
        return new ThemeConfig(new ThemeColors(context));
    }
}
