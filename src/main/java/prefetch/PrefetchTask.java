package prefetch;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One item that a list may lay out ahead of time: the list it belongs to (null when there is
 * none), whether it is needed at once, how fast the list moves and how far away the item is.
 */
public final class PrefetchTask {
    public RecyclerView recyclerView;
    public boolean immediate;
    public int velocity;
    public int distance;
}
