package protocol;

/**
 * The state of the driver's session as the server sends it.
 */
public interface SessionState {
}
