package r8;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import common.Icon;

/**
 * One view of a screen that its presenter sets: an image view shows an Icon, a text view a text,
 * and a Drawable becomes the view's background.
 * A click on it runs onClick when one is set.
 */
public final class ViewProperty {
    public final View view;

    public ViewProperty(View view) {
        this.view = view;
    }

    public void setValue(Object value) {
        if (value instanceof Drawable) {
            view.setBackground((Drawable) value);
        } else if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(((Icon) value).drawableId);
        } else {
            ((TextView) view).setText((CharSequence) value);
        }
    }

    /** As setValue. */
    public void bind(Object value) {
        setValue(value);
    }

    public void setShown(boolean shown) {
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /** Tints an image view with the color. */
    public void tint(int color) {
        ((ImageView) view).setColorFilter(color);
    }

    public void setOnClick(Runnable onClick) {
        view.setOnClickListener(clicked -> onClick.run());
    }

    /** An inactive view takes no presses. */
    public void setActive(boolean active) {
        view.setEnabled(active);
    }
}
