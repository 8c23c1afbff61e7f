package widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import common.Icon;

/**
 * One view of a screen that its presenter sets: a text view shows a text, an image view an Icon or
 * the drawable "ic_" + name of a named icon.
 */
public final class ViewSlot {
    public final View view;

    public ViewSlot(View view) {
        this.view = view;
    }

    public void setValue(Object value) {
        if (view instanceof ImageView) {
            int id = value instanceof Icon ? ((Icon) value).drawableId
                    : view.getResources().getIdentifier("ic_" + value, "drawable", view.getContext().getPackageName());
            ((ImageView) view).setImageResource(id);
        } else {
            ((TextView) view).setText((CharSequence) value);
        }
    }

    public void setText(CharSequence text) {
        ((TextView) view).setText(text);
    }

    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
