package fieldviews;

/**
 * A list row that shows two values.
 */
public interface TwoValueItemView {
}
