package listviews;

import adapter.ScrollPosition;

import java.util.List;

/**
 * A list view that shows its items' rows and can be scrolled to a row.
 */
public interface ScrollableList {

    void scrollTo(ScrollPosition position);

    void show(List items);
}
