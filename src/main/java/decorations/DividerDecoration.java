package decorations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import styling.Theme;

/**
 * A divider along the top of every row of a list but the first, starting startInsetDp from the
 * row's start. A null divider is a 1dp line of dividerColor, or of palette shade 3 when that is
 * null too.
 */
public final class DividerDecoration extends RecyclerView.ItemDecoration {
    public final Drawable divider;
    public final DividerPosition position;
    public final int height;
    public final int startInset;

    public DividerDecoration(Context context, Drawable divider, Integer dividerColor, DividerPosition position, int startInsetDp) {
        float density = context.getResources().getDisplayMetrics().density;
        int color = dividerColor != null ? dividerColor : Theme.provider.of(context).palette.color(3);
        this.divider = divider != null ? divider : new ColorDrawable(color);
        this.position = position;
        this.height = Math.max(1, (int) density);
        this.startInset = (int) (startInsetDp * density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, parent.getChildAdapterPosition(view) > 0 ? height : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) > 0) {
                int top = child.getTop() - height;
                divider.setBounds(child.getLeft() + startInset, top, child.getRight(), top + height);
                divider.draw(canvas);
            }
        }
    }
}
