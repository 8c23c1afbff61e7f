package ui;

import android.view.View;
import android.widget.ImageView;

import qd.IconSet;

/**
 * Shows an icon by name in an image view; a null name hides the view.
 */
public final class IconLoader {
    private IconLoader() {
    }

    public static void load(IconSet icons, String name, ImageView view) {
        if (name == null) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setImageResource(icons.get(name).drawableId);
    }
}
