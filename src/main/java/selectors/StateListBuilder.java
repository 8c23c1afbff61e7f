package selectors;

/**
 * Builds a list of values by view state, first match first.
 */
public interface StateListBuilder {

    /** Adds a value for the views whose state flag is on (selected) or off (not selected). */
    void add(Object value, boolean selected);

    /** Adds a value for every state, used when no earlier entry matches. */
    void add(Object value);

    Object build();
}
