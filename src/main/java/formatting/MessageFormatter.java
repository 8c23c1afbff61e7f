package formatting;

/**
 * Writes values for the value classes' toString.
 */
public final class MessageFormatter {

    private MessageFormatter() {
    }

    public static String format(int value) {
        return Integer.toString(value);
    }
}
