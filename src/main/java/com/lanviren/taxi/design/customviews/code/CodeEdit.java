package com.lanviren.taxi.design.customviews.code;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import eldevex.EldeVexFactory;

/**
 * Entry of a short code: a row of digits over a hidden field that takes the typed code.
 */
public class CodeEdit extends FrameLayout {

    public final View layout;
    public final View input;

    public CodeEdit(Context context) {
        this(context, null);
    }

    public CodeEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        layout = (View) new EldeVexFactory(this, 0).invoke();
        input = (View) new EldeVexFactory(this, 1).invoke();
        addView(layout);
        addView(input);
    }
}
