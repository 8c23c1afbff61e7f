package mvp;

import android.view.ViewGroup;

/**
 * Where a screen's view state is built: the container that holds its views.
 */
public final class Storage {
    public final ViewGroup container;

    public Storage(ViewGroup container) {
        this.container = container;
    }
}
