package session;

import java.util.ArrayList;

/**
 * The summary of a place with the items it lists.
 */
public final class PlaceSummary {
    /** The items of the place; null when it lists none. */
    public ArrayList items;
}
