package intents;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.widget.Toast;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class IntentHelper {

    private IntentHelper() {
    }

    /**
     * Opens the dialer with the number filled in.
     */
    public static void dial(Context context, String number) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    /** Starts the activity of the intent; when no app can, the message (a string resource) is shown. */
    public static void startActivitySafely(Activity activity, Intent intent, int messageRes) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, messageRes, Toast.LENGTH_LONG).show();
        }
    }
}
