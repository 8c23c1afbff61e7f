package listviews;

import adapter.ScrollPosition;

/**
 * A list view that can be scrolled to a row.
 */
public interface ScrollableList {

    void scrollTo(ScrollPosition position);
}
