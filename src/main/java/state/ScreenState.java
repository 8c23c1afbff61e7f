package state;

import java.util.List;

/**
 * The state of the driver's session as a list screen shows it: the items shown; null before any
 * came.
 */
public final class ScreenState implements protocol.SessionState {
    public List<?> items;
}
