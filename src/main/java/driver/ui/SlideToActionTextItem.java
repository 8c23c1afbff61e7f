/*
 * Text item with two modes set by the constructor. One built from a view writes to it as a
 * SlideToActionView; one built from an activity and id keeps the base text behavior.
 */
package driver.ui;

import android.app.Activity;
import android.view.View;

import com.lanviren.taxi.driver.widget.SlideToActionView;

import items.TextItemBase;

public final class SlideToActionTextItem extends TextItemBase {
    public final int mode;

    @Override
    public void setText(String text) {
        switch (this.mode) {
            // Mode 0 needs the view to be a SlideToActionView, or the cast throws.
            case 0:
                ((SlideToActionView) this.view).setText(text);
                return;
            default:
                super.setText(text);
                return;
        }
    }

    @Override
    public void setValue(Object value) {
        switch (this.mode) {
            case 0:
                // A non-String value throws ClassCastException; null passes through to setText.
                setText((String) value);
                return;
            default:
                super.setValue(value);
                return;
        }
    }

    public SlideToActionTextItem(View view) {
        super(view);
        this.mode = 0;
    }

    public SlideToActionTextItem(Activity activity, int viewId) {
        super(activity, viewId);
        this.mode = 1;
    }
}
