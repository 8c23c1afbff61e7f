package theme;

/**
 * The theme values of the app.
 */
public final class ThemeConfig {

    public final ThemeColors colors;

    public ThemeConfig(ThemeColors colors) {
        this.colors = colors;
    }
}
