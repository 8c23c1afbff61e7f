package display;

import android.view.View;

/**
 * Whether a view shows, is hidden but keeps its room, or is gone.
 */
public enum Visibility {
    VISIBLE(View.VISIBLE),
    INVISIBLE(View.INVISIBLE),
    GONE(View.GONE);

    public final int viewVisibility;

    Visibility(int viewVisibility) {
        this.viewVisibility = viewVisibility;
    }
}
