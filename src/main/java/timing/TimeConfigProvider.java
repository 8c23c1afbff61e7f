package timing;

/**
 * The time config in force now; a newer one replaces it.
 */
public final class TimeConfigProvider {
    private volatile TimeConfig current;

    public TimeConfigProvider(TimeConfig initial) {
        this.current = initial;
    }

    public TimeConfig current() {
        return current;
    }

    public void update(TimeConfig config) {
        current = config;
    }
}
