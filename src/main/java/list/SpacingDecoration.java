package list;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces a vertical list's items: each item but the last gets the spacing (in dp) under it.
 */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacingDp;

    public SpacingDecoration(int spacingDp) {
        this.spacingDp = spacingDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spacing = Math.round(spacingDp * view.getResources().getDisplayMetrics().density);
        outRect.set(0, 0, 0, position == state.getItemCount() - 1 ? 0 : spacing);
    }
}
