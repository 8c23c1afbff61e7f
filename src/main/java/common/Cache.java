package common;

/**
 * The app's cache of server data.
 */
public interface Cache {
}
