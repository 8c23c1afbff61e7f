package settings;

/**
 * The device's own clock, as the timers read it.
 */
public class SettingsStore {

    /**
     * The local wall-clock time in epoch milliseconds.
     */
    public long now() {
        return System.currentTimeMillis();
    }
}
