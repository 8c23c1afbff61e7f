package touch;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import app.telradex.CardActionCallback;
import app.telradex.TelraDexHolder;

/**
 * Touches on a side panel of the offer card: a touch that ends on the panel runs the owner's card
 * action of the given kind. The panel takes the whole gesture, so none of it reaches what lies below
 * the card.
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
        if (event.getAction() == MotionEvent.ACTION_UP) {
            new CardActionCallback((TelraDexHolder) owner, kind).invoke();
        }
        return true;
    }
}
