package panel;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.lanviren.taxi.driver.widget.SlideToActionView;

/**
 * The touches on a side panel of the offer card. Once a drag goes past the threshold, an upward or
 * downward drag scrolls the card and a sideways drag moves the slide bar; a touch that ends before
 * that is a tap on the panel.
 */
public final class SlideTouchListener implements View.OnTouchListener {
    public final float threshold;
    public final ScrollView scrollView;
    public final SlideToActionView actionSlider;
    float startX;
    float startY;
    float lastY;
    /** 0 before the drag passes the threshold, 1 while it scrolls the card, 2 while it slides. */
    int mode;

    public SlideTouchListener(float threshold, ScrollView scrollView, SlideToActionView actionSlider) {
        this.threshold = threshold;
        this.scrollView = scrollView;
        this.actionSlider = actionSlider;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getRawX();
                startY = event.getRawY();
                lastY = startY;
                mode = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == 0) {
                    float dx = Math.abs(event.getRawX() - startX);
                    float dy = Math.abs(event.getRawY() - startY);
                    if (dy > threshold && dy >= dx) {
                        mode = 1;
                    } else if (dx > threshold) {
                        mode = 2;
                        actionSlider.dispatchTouchEvent(down(event));
                    }
                }
                if (mode == 1) {
                    scrollView.scrollBy(0, (int) (lastY - event.getRawY()));
                } else if (mode == 2) {
                    actionSlider.dispatchTouchEvent(event);
                }
                lastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
                if (mode == 2) {
                    actionSlider.dispatchTouchEvent(event);
                } else if (mode == 0) {
                    view.performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mode == 2) {
                    actionSlider.dispatchTouchEvent(event);
                }
                return true;
            default:
                return false;
        }
    }

    /** The start of the slide as the slide bar sees it: a press where the drag began. */
    MotionEvent down(MotionEvent event) {
        MotionEvent down = MotionEvent.obtain(event);
        down.setAction(MotionEvent.ACTION_DOWN);
        down.setLocation(event.getX() - (event.getRawX() - startX), event.getY());
        return down;
    }
}
