package text;

/**
 * Builds the texts of the ride session's errors.
 */
public final class Messages {
    private Messages() {
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }
}
