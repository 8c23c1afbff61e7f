package app.view;

/**
 * The kinds of ListEvent; CombinerFactory pairs one with a value.
 */
public enum ListEventType {
    /** The driver scrolled to the end of the list: the next page is wanted. */
    LOAD_MORE
}
