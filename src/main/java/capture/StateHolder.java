package capture;

/**
 * Holds the latest state that an observed source reported.
 */
public final class StateHolder {

    public Object state;

    public void update(Object value) {
        this.state = value;
    }
}
