package cards;

import sources.ValueSource;

/**
 * Carries a value source along a stream.
 */
public final class ValueWrapper {
    public final ValueSource value;

    public ValueWrapper(ValueSource value) {
        this.value = value;
    }
}
