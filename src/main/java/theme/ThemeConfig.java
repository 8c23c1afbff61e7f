package theme;

/**
 * The theme values of the app.
 */
public final class ThemeConfig {

    public final ThemeColors colors;
    public final ThemeDimens dimens;

    public ThemeConfig(ThemeColors colors, ThemeDimens dimens) {
        this.colors = colors;
        this.dimens = dimens;
    }
}
