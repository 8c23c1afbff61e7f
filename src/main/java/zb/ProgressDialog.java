package zb;

import android.app.Activity;
import android.content.Context;

/**
 * The modal progress dialog of the driver's screens.
 */
public final class ProgressDialog extends android.app.ProgressDialog {

    public ProgressDialog(Context context) {
        super(context);
    }

    /** Shows the dialog over the activity, unless the activity is already going away. */
    public void showIn(Activity activity) {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            show();
        }
    }
}
