package app.bubble.view;

import android.content.Context;
import android.widget.FrameLayout;

import offers.Offer;

/**
 * The floating bubble's view of the order offered to the driver.
 */
public class BubbleOrderView extends FrameLayout {
    public Offer offer;

    public BubbleOrderView(Context context) {
        super(context);
    }
}
