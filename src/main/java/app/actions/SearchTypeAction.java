package app.actions;

/**
 * Actions of the search-type dialog.
 */
public enum SearchTypeAction {
    SET_SEARCH_TYPE,
    DISMISS_SET_SEARCH_TYPE
}
