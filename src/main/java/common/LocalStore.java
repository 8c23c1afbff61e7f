package common;

/**
 * The data the app keeps on the device.
 */
public interface LocalStore {
}
