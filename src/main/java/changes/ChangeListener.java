package changes;

/**
 * Told of the ranges of a list that changed: position in the shown list, count, and where the
 * new entries are in the new list.
 */
public interface ChangeListener {

    void notifyItemsInserted(int position, int count, int fromIndex);

    void notifyItemsRemoved(int position, int count);

    void notifyItemsChanged(int position, int count, int fromIndex);
}
