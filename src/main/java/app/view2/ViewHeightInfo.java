/*
 * Measures the height a view needs: zero when gone, the measured height normally, or a
 * ScrollView's first child height plus its vertical padding.
 */
package app.view2;

import android.view.View;
import android.widget.ScrollView;

public final class ViewHeightInfo {
    public View view;
    public boolean visible;
    public int order;

    public final int getContentHeight() {
        View view = this.view;
        // 8 is View.GONE.
        if (view.getVisibility() == 8) {
            return 0;
        }
        if (!(view instanceof ScrollView)) {
            return view.getMeasuredHeight();
        }
        ScrollView scrollView = (ScrollView) view;
        int paddingBottom = scrollView.getPaddingBottom();
        return scrollView.getChildAt(0).getMeasuredHeight() + (paddingBottom + scrollView.getPaddingTop());
    }
}
