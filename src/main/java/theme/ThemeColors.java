package theme;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.lanviren.taxi.driver.R;

/**
 * The colours of the app's theme, read from its resources.
 */
public final class ThemeColors {

    public final int background;

    public ThemeColors(Context context) {
        background = ContextCompat.getColor(context, R.color.cc_background);
    }
}
