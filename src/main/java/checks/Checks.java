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
}
