package common;

/**
 * The data the app keeps on the server.
 */
public interface RemoteStore {
}
