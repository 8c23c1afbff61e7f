package registry;

/**
 * A receiver slot of a registry that filters what it receives.
 */
public class FilterReceiver {
    /** What the slot shows; null until set. */
    public Object value;

    public void setValue(Object value) {
        this.value = value;
    }
}
