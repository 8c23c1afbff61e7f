package com.lanviren.taxi.driver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The bar that the driver slides to confirm an action, with the action's text in it.
 */
public class SlideToActionView extends FrameLayout {
    public final TextView label;

    public SlideToActionView(Context context) {
        this(context, null);
    }

    public SlideToActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setText(String text) {
        label.setText(text);
    }

    /** The colour of the bar. */
    public void setColor(int color) {
        setBackgroundColor(color);
    }

    /** The colour of the text on the bar. */
    public void setContentColor(int color) {
        label.setTextColor(color);
    }
}
