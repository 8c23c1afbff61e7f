package itemviews;

/**
 * A list row that shows a header title.
 */
public interface HeaderItemView {
}
