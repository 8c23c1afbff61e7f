package session;

/**
 * The summary of the driver's session as the server last sent it.
 */
public final class SessionSummary {
}
