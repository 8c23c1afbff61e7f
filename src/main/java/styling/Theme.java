package styling;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

import com.lanviren.taxi.driver.R;

/**
 * The app's colours, read from its resources: a palette of ten shades and the accent, secondary
 * and warning colours.
 */
public final class Theme {

    public static final Provider provider = new Provider();

    public final Palette palette;
    public final Tone accent;
    public final Tone secondary;
    public final Tone warning;

    Theme(Resources resources) {
        TypedArray shades = resources.obtainTypedArray(R.array.theme_palette);
        int[] colors = new int[shades.length()];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = shades.getColor(i, 0);
        }
        shades.recycle();
        this.palette = new Palette(colors);
        this.accent = new Tone(resources.getColor(R.color.theme_accent, null));
        this.secondary = new Tone(resources.getColor(R.color.theme_secondary, null));
        this.warning = new Tone(resources.getColor(R.color.theme_warning, null));
    }

    /** Gives the colours of a context's resources. */
    public static final class Provider {
        public Theme of(Context context) {
            return new Theme(context.getResources());
        }
    }

    public static final class Palette {
        private final int[] colors;

        Palette(int[] colors) {
            this.colors = colors;
        }

        /** The colour of shade 0 to 9. */
        public int color(int shade) {
            return colors[shade];
        }

        /** The same colour, under the name that ColorTheme's readers use. */
        public int shade(int shade) {
            return colors[shade];
        }
    }

    public static final class Tone {
        public final int color;

        Tone(int color) {
            this.color = color;
        }
    }
}
