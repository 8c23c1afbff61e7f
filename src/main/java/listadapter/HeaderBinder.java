package listadapter;

import itemviews.HeaderItemView;

/**
 * Shows a list's header entry in a header row.
 */
public interface HeaderBinder {

    void bindHeader(ListEntry entry, HeaderItemView holder);
}
