package session;

/**
 * The driver's profile in the current session.
 */
public final class SessionInfo {
}
