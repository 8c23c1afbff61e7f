package checks;

public final class Checks {

    private Checks() {
    }

    /**
     * Throws an IllegalStateException with the message, which may be null, when the expression is
     * false.
     */
    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /** Throws a NullPointerException when the value is null; gives the value otherwise. */
    public static <T> T requireNonNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
