package utils;

/**
 * The current time of the device.
 */
public class Clock {

    /** Epoch milliseconds. */
    public long now() {
        return System.currentTimeMillis();
    }
}
