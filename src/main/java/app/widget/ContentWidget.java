package app.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import items.ViewItemBase;

/**
 * A view of a presenter's screen whose content the presenter sets: a text, or the drawable
 * resource of an icon.
 */
public class ContentWidget extends ViewItemBase {

    public ContentWidget(View view) {
        super(view);
    }

    /** A CharSequence is shown as text; an Integer drawable resource as the image or leading icon. */
    public void setContent(Object content) {
        if (content instanceof Integer) {
            int icon = (Integer) content;
            if (view instanceof ImageView) {
                ((ImageView) view).setImageResource(icon);
            } else {
                ((TextView) view).setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0);
            }
        } else {
            ((TextView) view).setText((CharSequence) content);
        }
    }
}
