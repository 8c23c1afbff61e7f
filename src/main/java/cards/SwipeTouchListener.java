package cards;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ScrollView;

import com.lanviren.taxi.driver.widget.SlideToActionView;

/**
 * Hands a drag on a panel to the card's views: once it has moved past the threshold, a mostly
 * vertical drag scrolls the vertical view and a mostly horizontal one moves the slide bar, which
 * springs back when the finger lifts. A drag keeps the axis that it took first.
 */
public class SwipeTouchListener implements OnTouchListener {
    public final float threshold;
    public final ScrollView viewVertical;
    public final SlideToActionView viewHorizontal;

    private float lastY;
    private float startX;
    private float startY;
    /** 0 while undecided, 1 vertical, 2 horizontal. */
    private int axis;

    public SwipeTouchListener(float threshold, ScrollView viewVertical, SlideToActionView viewHorizontal) {
        this.threshold = threshold;
        this.viewVertical = viewVertical;
        this.viewHorizontal = viewHorizontal;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float x = event.getRawX();
        float y = event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = x;
                startY = y;
                axis = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (axis == 0) {
                    float dx = Math.abs(x - startX);
                    float dy = Math.abs(y - startY);
                    if (Math.max(dx, dy) > threshold) {
                        axis = dy >= dx ? 1 : 2;
                    }
                }
                if (axis == 1) {
                    viewVertical.scrollBy(0, Math.round(lastY - y));
                } else if (axis == 2) {
                    viewHorizontal.setTranslationX(Math.max(0f, x - startX));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                viewHorizontal.setTranslationX(0f);
                axis = 0;
                break;
            default:
                break;
        }
        lastY = y;
        return true;
    }
}
