package listmodel;

/**
 * An item of a list that is updated by difference: the list asks whether two items stand for the
 * same thing, and whether that thing shows the same content.
 */
public abstract class ListItem {

    public abstract boolean hasSameContent(ListItem other);

    public abstract boolean isSameItem(ListItem other);
}
