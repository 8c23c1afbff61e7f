package permissions;

import android.content.Context;

/**
 * The app's notifications, for the context that shows them.
 */
public final class NotificationHelper {
    public final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }
}
