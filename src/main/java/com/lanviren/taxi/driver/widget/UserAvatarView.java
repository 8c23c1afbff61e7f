/*
 * Shows a picture that fills the view, cropped at the edges and clipped to an oval outline worked
 * out from the view's current width and height.
 */
package com.lanviren.taxi.driver.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/** A user's picture, cut to a circle. */
public class UserAvatarView extends AppCompatImageView {

    public UserAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        setClipToOutline(true);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The oval spans the whole view, so only a square view, such as 48 by 48, gives a
                // true circle.
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
    }
}
