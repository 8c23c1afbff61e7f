package app.list;

/**
 * An item of a diffed list: the same item keeps its identity while its content may change.
 */
public abstract class ListItem {

    public abstract boolean isSameItem(ListItem listItem);

    public abstract boolean hasSameContent(ListItem listItem);
}
