package app.connector;

/**
 * Sends the app's requests to its services.
 */
public interface Connector {
}
