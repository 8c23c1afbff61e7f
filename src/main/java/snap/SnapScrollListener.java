package snap;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Settles a horizontal list on one item when the driver stops scrolling. The target function
 * gives, for an item's view, how far the list must scroll to put it in its place; the nearest item
 * wins, and an item past which the last scroll went by more than the threshold (a fraction of its
 * width) gives way to the next one in that direction. The callback then gets the settled view.
 */
public final class SnapScrollListener extends RecyclerView.OnScrollListener {
    public final SnapMode mode;
    public final Function<View, Integer> target;
    public final float threshold;
    public final int gapRes;
    public final Consumer<View> callback;
    private int lastDx;

    public SnapScrollListener(SnapMode mode, Function<View, Integer> target, float threshold, int gapRes, Consumer<View> callback) {
        this.mode = mode;
        this.target = target;
        this.threshold = threshold;
        this.gapRes = gapRes;
        this.callback = callback;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dx != 0) {
            lastDx = dx;
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        int gap = recyclerView.getResources().getDimensionPixelSize(gapRes);
        View best = null;
        int bestDistance = 0;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int distance = target.apply(child);
            // A scroll that went past an item by more than the threshold leans to the next one.
            int lean = (int) (Math.signum(lastDx) * threshold * (child.getWidth() + gap));
            if (best == null || Math.abs(distance - lean) < Math.abs(bestDistance - lean)) {
                best = child;
                bestDistance = distance;
            }
        }
        if (best == null) {
            return;
        }
        lastDx = 0;
        if (bestDistance != 0) {
            recyclerView.smoothScrollBy(bestDistance, 0);
        }
        callback.accept(best);
    }
}
