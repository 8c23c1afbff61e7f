package adapter;

/**
 * A row of a list that is updated by difference: it tells which side it sits on, whether another
 * row stands for the same item, and whether that row shows the same content.
 */
public interface ListItem {

    Object getSide();

    boolean sameContent(ListItem another);

    boolean sameItem(ListItem another);
}
