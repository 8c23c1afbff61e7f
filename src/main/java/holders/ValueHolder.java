/*
 * Wraps a value as a StoredEntry that also answers as a NullableValue.
 */
package holders;

import stored.StoredEntry;

import values.NullableValue;

/**
 * A present value, kept as a StoredEntry.
 */
public final class ValueHolder extends StoredEntry implements NullableValue {
    public ValueHolder(Object value) {
        super(value);
    }

    /**
     * Returns the value field that StoredEntry keeps.
     */
    public Object getValue() {
        return value;
    }

    public static ValueHolder of(Object value) {
        return new ValueHolder(value);
    }
}
