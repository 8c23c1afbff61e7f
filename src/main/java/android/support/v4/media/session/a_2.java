package android.support.v4.media.session;

import android.view.View;

import base.BaseMapFragment;

import kotlin.jvm.functions.Function0;

/**
 * Keeps a map's padding, the room that the map keeps free of its content, in step with the screen
 * around it.
 */
public final class a_2 {

    private a_2() {
    }

    /**
     * Once the map is ready, and again after each layout of the screen, the map gets the side
     * padding on its left and right and the paddings that the two functions give at its top and
     * bottom.
     */
    public static void n(BaseMapFragment map, int sidePadding, Function0 topPadding, Function0 bottomPadding) {
        map.doWhenReady(ready -> {
            View view = ready.mapView;
            applyPadding(view, sidePadding, topPadding, bottomPadding);
            view.getViewTreeObserver().addOnGlobalLayoutListener(() ->
                    applyPadding(view, sidePadding, topPadding, bottomPadding));
        });
    }

    static void applyPadding(View view, int sidePadding, Function0 topPadding, Function0 bottomPadding) {
        int top = ((Number) topPadding.invoke()).intValue();
        int bottom = ((Number) bottomPadding.invoke()).intValue();
        if (view.getPaddingLeft() != sidePadding || view.getPaddingTop() != top
                || view.getPaddingRight() != sidePadding || view.getPaddingBottom() != bottom) {
            view.setPadding(sidePadding, top, sidePadding, bottom);
        }
    }
}
