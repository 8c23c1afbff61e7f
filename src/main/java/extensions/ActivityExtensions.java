package extensions;

import android.app.Activity;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

public final class ActivityExtensions {

    private ActivityExtensions() {
    }

    public static void setLayout(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
    }

    /**
     * Hands the window insets of the activity's content to the listener, now and on each change.
     */
    public static void observeInsets(Activity activity, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(activity.findViewById(android.R.id.content), listener);
        ViewCompat.requestApplyInsets(activity.getWindow().getDecorView());
    }
}
