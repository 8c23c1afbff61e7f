package support;

import java.util.concurrent.CancellationException;

/**
 * Tells the kinds of failure apart.
 */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    /** Whether the failure, or one of its causes, is a cancelled or interrupted piece of work. */
    public static boolean isCancellation(Throwable error) {
        for (Throwable cause = error; cause != null; cause = cause.getCause()) {
            if (cause instanceof CancellationException || cause instanceof InterruptedException) {
                return true;
            }
        }
        return false;
    }
}
