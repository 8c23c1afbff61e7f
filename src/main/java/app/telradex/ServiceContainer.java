package app.telradex;

import android.view.View;

/**
 * The view in which a sheet shows its service. An update shows or hides it, and an animated show
 * fades it in; an inactive container takes no touches.
 */
public final class ServiceContainer {

    public final View view;

    public ServiceContainer(View view) {
        this.view = view;
    }

    /** The item is the view's own to show; here only whether it is shown changes. */
    public void update(Object item, boolean shown, boolean animated) {
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
        if (shown && animated) {
            view.setAlpha(0f);
            view.animate().alpha(1f);
        }
    }

    public void setActive(boolean active) {
        view.setEnabled(active);
    }
}
