/*
 * Describes a launcher that reports whether it can be used, builds a primary and a fallback
 * intent, and launches an intent.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;

public interface AppLauncher {
    
    LauncherRegistry DEFAULT = LauncherRegistry.INSTANCE;
    
    boolean isAvailable();
    
    void launch(Context context, Intent intent);
    
    Intent createIntent(Context context);
    
    Intent createFallbackIntent(Context context);

}
