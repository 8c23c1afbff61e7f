package formatting;

public final class TextJoiner {

    private TextJoiner() {
    }

    /** The value's text after the prefix, e.g. "+" and 44 give "+44". */
    public static String join(int value, String prefix) {
        return prefix + value;
    }
}
