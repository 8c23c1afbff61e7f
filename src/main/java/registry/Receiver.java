package registry;

/**
 * A receiver slot of a registry.
 */
public class Receiver {
    /** What handles the slot's events; null until set. */
    public Object handler;

    public void setHandler(Object handler) {
        this.handler = handler;
    }
}
