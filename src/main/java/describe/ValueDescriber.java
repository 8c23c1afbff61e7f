package describe;

import util.Strings;

/**
 * Says what a value is, for a message about it.
 */
public final class ValueDescriber {

    private ValueDescriber() {
    }

    public static CharSequence describe(Object value) {
        return "Unsupported value " + value + " of type " + Strings.typeNameOf(value);
    }
}
