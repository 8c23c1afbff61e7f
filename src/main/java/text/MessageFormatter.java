package text;

/**
 * Builds log messages.
 */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    /** The prefix followed by the value. */
    public static String append(long value, String prefix) {
        return prefix + value;
    }
}
