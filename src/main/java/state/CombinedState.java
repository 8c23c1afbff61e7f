package state;

/**
 * Two parts of a state taken together: value, the part that is read, and other, the part that came
 * with it.
 */
public final class CombinedState {

    public final Object value;
    public final Object other;

    public CombinedState(Object value, Object other) {
        this.value = value;
        this.other = other;
    }
}
