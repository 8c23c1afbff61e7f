package format;

/**
 * Joins texts in order.
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static String join(String... parts) {
        return String.join("", parts);
    }
}
