package state;

import java.util.List;

/**
 * The state of a list screen: the items shown; null before any came.
 */
public final class ScreenState {
    public List<?> items;
}
