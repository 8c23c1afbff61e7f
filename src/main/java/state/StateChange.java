package state;

/**
 * A change of a screen's state: which part (key, an enum the presenter dispatches on) and its new
 * value.
 */
public class StateChange {
    public final Enum key;
    public final Object value;

    public StateChange(Enum key, Object value) {
        this.key = key;
        this.value = value;
    }
}
