package theme;

/**
 * The theme's sizes, turned into pixels at the screen's density.
 */
public final class ThemeDimens {
    public final float density;

    public ThemeDimens(float density) {
        this.density = density;
    }

    /** The pixels of a size given in dp, rounded. */
    public int dp(int value) {
        return Math.round(value * density);
    }
}
