package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Hears only a list's changes of scroll state (idle, dragging, settling).
 */
public abstract class ScrollStateListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        onStateChanged(newState, recyclerView);
    }

    public abstract void onStateChanged(int scrollState, RecyclerView recyclerView);
}
