package protocol;

/**
 * The state of the connection of one of the driver's channels, as the server last sent it.
 */
public final class ConnectionStatus {
}
