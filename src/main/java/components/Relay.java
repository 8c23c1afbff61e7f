package components;

/**
 * One state of a screen component, such as its text or whether it is enabled: the latest value
 * posted, which the component's view shows.
 */
public final class Relay {
    public Object value;

    public void post(Object value) {
        this.value = value;
    }

    /** As post. */
    public void set(Object value) {
        post(value);
    }
}
