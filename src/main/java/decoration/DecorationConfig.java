/*
 * Leaves a gap of height pixels below each bound row of a RecyclerView but the last, and paints
 * the divider into that gap. getItemOffsets and onDraw skip the same rows, so the space reserved
 * and the lines drawn stay in step.
 */
package decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import styling.Theme;

/**
 * A divider under every row of a list but the last, starting startInsetDp from the row's start.
 * A null divider is a line of dividerColor, or of palette shade 3 when that is null too; a null
 * dividerHeight is 1dp.
 */
public final class DecorationConfig extends RecyclerView.ItemDecoration {
    public final Drawable divider;
    public final int height;
    public final int startInset;

    public DecorationConfig(Context context, Drawable divider, Integer dividerColor, Integer dividerHeight, int startInsetDp) {
        float density = context.getResources().getDisplayMetrics().density;
        int color = dividerColor != null ? dividerColor : Theme.provider.of(context).palette.color(3);
        this.divider = divider != null ? divider : new ColorDrawable(color);
        // A given dividerHeight is used as pixels unchanged; the default is one dp truncated and
        // at least 1, e.g. density 2.75 gives 2 and density 0.75 gives 1.
        this.height = dividerHeight != null ? dividerHeight : Math.max(1, (int) density);
        // Truncated to whole pixels: 16dp at density 2.75 is 44.
        this.startInset = (int) (startInsetDp * density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        boolean last = position == state.getItemCount() - 1;
        // Rows without an adapter position, such as ones being removed, get no gap.
        outRect.set(0, 0, 0, position == RecyclerView.NO_POSITION || last ? 0 : height);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
                continue;
            }
            int top = child.getBottom();
            // Fills the gap below the child, indented only on the left.
            divider.setBounds(child.getLeft() + startInset, top, child.getRight(), top + height);
            divider.draw(canvas);
        }
    }
}
