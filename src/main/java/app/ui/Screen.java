package app.ui;

import android.view.View;

/** A presenter's screen: the view that it shows. */
public interface Screen {
    View getRoot();
}
