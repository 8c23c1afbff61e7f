package core;

import android.app.Activity;
import android.view.WindowManager;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function0;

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

    /** Hands each press of the back button, while the screen is started, to the listener. */
    public static void setBackListener(ComponentActivity activity, Function0<?> listener) {
        activity.getOnBackPressedDispatcher().addCallback(activity, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                listener.invoke();
            }
        });
    }
}
