package lists;

/**
 * A list item that a list compares with another after an update: the same item is kept, and it
 * is redrawn only when its content differs.
 */
public interface DiffableItem {

    Object getViewType();

    boolean isSameItem(DiffableItem other);

    boolean hasSameContent(DiffableItem other);
}
