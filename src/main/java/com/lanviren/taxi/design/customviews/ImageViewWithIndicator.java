package com.lanviren.taxi.design.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image with a small indicator badge, such as the driver's avatar that opens the menu.
 */
public class ImageViewWithIndicator extends AppCompatImageView {

    public ImageViewWithIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
