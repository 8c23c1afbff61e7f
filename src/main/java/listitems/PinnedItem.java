package listitems;

/**
 * A list item that stays at the top of its list, ahead of all others.
 */
public interface PinnedItem {
}
