package itemviews;

/**
 * A list row that shows a chip with two texts.
 */
public interface ChipItemView {
}
