package app.launcher;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Starts the app through a PendingIntent, which Android 10 and later require for an activity start
 * that may come from the background.
 */
public class PrimaryLauncher implements AppLauncher {

    @Override
    public boolean isAvailable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    @Override
    public void launch(Context context, Intent intent) {
        try {
            PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT).send();
        } catch (PendingIntent.CanceledException e) {
            context.startActivity(intent);
        }
    }

    /**
     * The app's own launcher activity, brought to the front in a task of its own.
     */
    @Override
    public Intent createIntent(Context context) {
        return createFallbackIntent(context).addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    }

    @Override
    public Intent createFallbackIntent(Context context) {
        return new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
