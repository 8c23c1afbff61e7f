package util;

public final class Strings {

    public static final char[] hexDigits = "0123456789abcdef".toCharArray();

    private Strings() {
    }

    /** The texts one after the other. */
    public static String concat(String... parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            text.append(part);
        }
        return text.toString();
    }

    /** Whether the text holds anything but white space; null holds nothing. */
    public static boolean hasText(String text) {
        return text != null && !text.trim().isEmpty();
    }

    public static String nameOf(Class<?> type) {
        return type.getSimpleName();
    }

    /**
     * The simple name of the value's class, or "null".
     */
    public static String typeNameOf(Object value) {
        return value == null ? "null" : nameOf(value.getClass());
    }
}
