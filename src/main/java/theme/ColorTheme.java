package theme;

import android.content.Context;

import styling.Theme;

/**
 * The app's colours for a context as the offer card reads them: the theme's palette and accent,
 * and the colour of content drawn over them.
 */
public final class ColorTheme {

    public final Theme.Tone accent;
    private final Theme theme;

    private ColorTheme(Theme theme) {
        this.theme = theme;
        this.accent = theme.accent;
    }

    public static ColorTheme from(Context context) {
        return new ColorTheme(Theme.provider.of(context));
    }

    public Theme.Palette palette() {
        return theme.palette;
    }

    /** The colour of content drawn over the theme's colours: the palette's last shade. */
    public int contentColor() {
        return theme.palette.shade(9);
    }
}
