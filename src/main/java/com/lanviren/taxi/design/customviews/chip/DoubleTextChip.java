/*
 * Builds its two text views in code, with no inflated layout, and exposes them as final fields for
 * callers to fill.
 */
package com.lanviren.taxi.design.customviews.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A chip that shows a main text and, after it, a secondary text.
 */
public class DoubleTextChip extends LinearLayout {
    public final TextView mainTextView;
    public final TextView secondaryTextView;

    public DoubleTextChip(Context context) {
        this(context, null);
    }

    public DoubleTextChip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mainTextView = new TextView(context);
        secondaryTextView = new TextView(context);
        // The order of adding sets their order in the horizontal row, main first.
        addView(mainTextView);
        addView(secondaryTextView);
    }
}
