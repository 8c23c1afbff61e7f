package state;

import java.util.List;

/**
 * The state of the driver's session as a list screen shows it (the session's state, model.ActiveSession,
 * is one): the items shown; null before any came.
 */
public class ScreenState implements protocol.SessionState, java.io.Serializable {
    public List<?> items;
}
