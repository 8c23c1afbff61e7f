package snap;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces a horizontal list's items: each item gets the left gap before it, and the last one the
 * right gap after it too. The gaps are dimension resources.
 */
public final class GapItemDecoration extends RecyclerView.ItemDecoration {
    public final int left;
    public final int right;

    public GapItemDecoration(Resources resources, int leftRes, int rightRes) {
        this.left = resources.getDimensionPixelSize(leftRes);
        this.right = resources.getDimensionPixelSize(rightRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(left, 0, position == state.getItemCount() - 1 ? right : 0, 0);
    }
}
