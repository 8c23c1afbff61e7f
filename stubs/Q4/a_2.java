package Q4;

/**
 * Stand-in for Guava's state check as gRPC uses it (not linked here)
 */
public final class a_2 {
    private a_2() {
    }

    /** Throws IllegalStateException with the message when the condition is false. */
    public static void p(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
