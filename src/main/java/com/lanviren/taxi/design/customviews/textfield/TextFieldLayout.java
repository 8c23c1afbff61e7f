package com.lanviren.taxi.design.customviews.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A text field of the design system: its input with a start and an end icon.
 */
public class TextFieldLayout extends FrameLayout {

    public TextFieldLayout(Context context) {
        super(context);
    }

    public TextFieldLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
