package app.widget;

import android.view.View;

/**
 * A button of a screen's toolbar: it shows an icon or a text, and takes clicks.
 */
public final class ToolbarButton extends ContentWidget {

    public ToolbarButton(View view) {
        super(view);
    }

    public void setClickListener(View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
