package core;

import android.app.Activity;

public final class ServiceContainer {

    private ServiceContainer() {
    }

    /** Gives the screen its layout. */
    public static void setContentLayout(Activity activity, int layoutRes) {
        activity.setContentView(layoutRes);
    }
}
