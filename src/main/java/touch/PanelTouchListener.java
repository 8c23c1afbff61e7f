package touch;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

/**
 * Touches on a side panel of the offer card: the panel takes every touch, so that no gesture on it
 * reaches what lies below the card.
 */
public final class PanelTouchListener implements OnTouchListener {
    public final Object owner;
    public final int kind;

    public PanelTouchListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
