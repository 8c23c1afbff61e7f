package holder;

/**
 * A value held for later; kind tells what it is (10: the booking's payment repository).
 */
public final class ValueHolder {
    public final Object value;
    public final int kind;

    public ValueHolder(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
