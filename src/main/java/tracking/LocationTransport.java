package tracking;

/**
 * Carries location fixes to the server.
 */
public interface LocationTransport {
}
