package format;

/**
 * Joins the parts of log and error texts.
 */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    /** Appends the texts to the builder and gives its text. */
    public static String appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** Appends the number and the text to the builder and gives its text. */
    public static String build(StringBuilder builder, long number, String text) {
        return builder.append(number).append(text).toString();
    }

    public static String concat(String text, StringBuilder rest) {
        return text + rest;
    }
}
