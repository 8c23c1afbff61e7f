package app.launcher;

import android.content.Context;
import android.content.Intent;

/**
 * Starts an activity from a context with its intent.
 */
public final class ActivityStarter {
    public final Context context;
    public final Intent intent;

    public ActivityStarter(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }
}
