package snap;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces a horizontal list's items by the left gap, and with FREE_TO_CENTER_VIEW pads the first
 * and last items so that they too can be scrolled to the list's centre. The gaps are dimension
 * resources.
 */
public final class CenteringItemDecoration extends RecyclerView.ItemDecoration {
    public final EdgeMode edgeMode;
    public final int left;
    public final int right;

    public CenteringItemDecoration(Resources resources, EdgeMode edgeMode, int leftRes, int rightRes) {
        this.edgeMode = edgeMode;
        this.left = resources.getDimensionPixelSize(leftRes);
        this.right = resources.getDimensionPixelSize(rightRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int width = view.getLayoutParams().width > 0 ? view.getLayoutParams().width : view.getMeasuredWidth();
        int edge = Math.max(left, (parent.getWidth() - width) / 2);
        boolean free = edgeMode == EdgeMode.FREE_TO_CENTER_VIEW;
        outRect.set(free && position == 0 ? edge : left, 0,
                position == state.getItemCount() - 1 ? (free ? edge : right) : 0, 0);
    }
}
