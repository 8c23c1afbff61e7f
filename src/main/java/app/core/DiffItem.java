package app.core;

/**
 * A list row that a list compares with the row in the same place after an update: the same item
 * is kept, and it is redrawn only when its contents differ.
 */
public abstract class DiffItem {

    public abstract boolean sameItem(DiffItem other);

    public abstract boolean contentsEqual(DiffItem other);
}
