package rpc;

/**
 * The time by which a call must end, as the device's clock gives it in milliseconds.
 */
public final class Deadline {
    public final long atMillis;

    public Deadline(long atMillis) {
        this.atMillis = atMillis;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() >= atMillis;
    }
}
