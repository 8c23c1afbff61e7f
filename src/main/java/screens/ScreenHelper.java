package screens;

import android.app.Activity;

/**
 * Ties the code that drives a screen to the activity that shows it.
 */
public final class ScreenHelper {

    public final Activity activity;

    public ScreenHelper(Activity activity) {
        this.activity = activity;
    }
}
