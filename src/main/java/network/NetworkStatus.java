package network;

/**
 * The device's network as the ride session last saw it.
 */
public final class NetworkStatus {
}
