package listitem;

/**
 * A list item that can tell whether another item shows the same texts, and how its lines are laid
 * out.
 */
public interface ComparableItem {

    Object getLineMode();

    boolean matchesPrimaryText(ComparableItem other);

    boolean matchesSecondaryText(ComparableItem other);
}
