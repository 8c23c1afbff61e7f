package views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes a horizontal list read as a ladder: each card shrinks with its distance from the list's
 * centre, down to 90% at a list's width away.
 */
public final class LadderScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        float center = recyclerView.getWidth() / 2f;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            float distance = Math.abs((child.getLeft() + child.getRight()) / 2f - center);
            float scale = 1f - 0.1f * Math.min(1f, distance / Math.max(1f, recyclerView.getWidth()));
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
