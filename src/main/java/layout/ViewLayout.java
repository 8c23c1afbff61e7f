package layout;

import android.view.View;

import androidx.core.view.OneShotPreDrawListener;

public final class ViewLayout {

    private ViewLayout() {
    }

    /**
     * Runs the action once, after the view's next layout and before it is drawn, when its size and
     * place are known.
     */
    public static void afterLayout(View view, Runnable action) {
        OneShotPreDrawListener.add(view, action);
    }
}
