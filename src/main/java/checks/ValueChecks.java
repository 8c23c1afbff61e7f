package checks;

import kotlin.jvm.functions.Function1;

/**
 * Which values a request parameter may take.
 */
public enum ValueChecks implements Function1<Object, Boolean> {
    /** Text, numbers, truth values and characters. */
    DEFAULT;

    @Override
    public Boolean invoke(Object value) {
        return value instanceof CharSequence || value instanceof Number || value instanceof Boolean
                || value instanceof Character;
    }
}
