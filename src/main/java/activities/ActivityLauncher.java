package activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Starts activities of other apps.
 */
public final class ActivityLauncher {

    private ActivityLauncher() {
    }

    /** Starts the intent; when no app can take it, the text of noAppMessage is shown instead. */
    public static void startActivity(Context context, Intent intent, int noAppMessage) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, noAppMessage, Toast.LENGTH_LONG).show();
        }
    }
}
