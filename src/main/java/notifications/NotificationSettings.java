/*
 * Reports whether the app may post notifications by asking the system's notification manager.
 */
package notifications;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Whether the driver lets the app show notifications.
 */
public final class NotificationSettings {
    public final Context context;

    public NotificationSettings(Context context) {
        this.context = context;
    }

    public boolean areEnabled() {
        // NotificationManager.areNotificationsEnabled exists only from API 24, so older releases
        // count as enabled.
        if (Build.VERSION.SDK_INT < 24) {
            return true;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A missing manager service also counts as enabled.
        return manager == null || manager.areNotificationsEnabled();
    }
}
