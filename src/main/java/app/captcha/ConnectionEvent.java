package app.captcha;

/**
 * What changed on the device's side of the connection.
 */
public enum ConnectionEvent {
    NETWORK_CONNECTION_CHANGED
}
