/*
 * Shows a numeric progress value on a TimeLine view. The value is clamped to a 0 to 1000 scale,
 * and change listeners are not kept.
 */
package ui.timeline;

import android.app.Activity;
import android.view.View;

import com.lanviren.taxi.design.customviews.TimeLine;

import items.OnTheWayButtonBase;

import java.util.function.Consumer;

import kotlin.ranges.RangesKt;

import ui.binding.ItemBinder;

public final class TimeLineProgressView extends OnTheWayButtonBase implements ItemBinder {
    @Override
    public void setOnChange(Consumer consumer) {
    }

    @Override
    public void setValue(Object obj) {
        // Progress is a fraction (0..1) mapped onto a 0..1000 scale
        int c = RangesKt.coerceIn((int) (((Number) obj).floatValue() * ((float) 1000)), 0, 1000);
        // Worked example: 0.25 gives 250, 1.5 gives 1500 and is clamped to 1000, and -0.2 is
        // clamped to 0. The value must be a Number.
        TimeLine timeLine = (TimeLine) this.view;
        // The max is set on every call, so the progress always reads against 1000.
        timeLine.setMax(1000);
        timeLine.setProgress(c);
    }

    @Override
    public void setVisible(boolean z) {
        // INVISIBLE, so a hidden timeline keeps its layout space.
        this.view.setVisibility(z ? View.VISIBLE : View.INVISIBLE);
    }

    public TimeLineProgressView(Activity activity, int i) {
        super(activity, i);
    }
}
