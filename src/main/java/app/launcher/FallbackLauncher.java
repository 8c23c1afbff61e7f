package app.launcher;

import android.content.Context;
import android.content.Intent;

/**
 * Starts the app with a plain startActivity call, which every Android version allows.
 */
public final class FallbackLauncher extends PrimaryLauncher {

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void launch(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
