package core;

import android.app.Activity;
import android.view.WindowManager;

public final class ServiceContainer {

    private ServiceContainer() {
    }

    /** Gives the screen its layout. */
    public static void setContentLayout(Activity activity, int layoutRes) {
        activity.setContentView(layoutRes);
    }

    /** Gives the screen its layout over the whole window, without the status bar. */
    public static void setFullScreenLayout(Activity activity, int layoutRes) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.setContentView(layoutRes);
    }
}
