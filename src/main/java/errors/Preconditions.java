package errors;

/**
 * Fails a broken precondition with an IllegalStateException.
 */
public final class Preconditions {

    private Preconditions() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void failState(String message) {
        throw new IllegalStateException(message);
    }
}
