package platform;

import android.os.Build;

import messages.BuildInfo;

/**
 * The build that the app runs on, as the server is told.
 */
public final class AppInfo {
    public static final BuildInfo BUILD = new BuildInfo("android", String.valueOf(Build.VERSION.SDK_INT));

    private AppInfo() {
    }
}
