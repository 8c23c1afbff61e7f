package background;

/**
 * The background work's session; its clock is set by the graph when the session is made.
 */
public final class Session {
    public time.Clock clock;
}
