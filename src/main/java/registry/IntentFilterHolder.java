package registry;

/**
 * A registry slot that holds an intent filter.
 */
public class IntentFilterHolder {
    /** What the slot shows; null until set. */
    public Object value;

    public void setValue(Object value) {
        this.value = value;
    }
}
