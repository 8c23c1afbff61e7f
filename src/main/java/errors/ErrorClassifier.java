package errors;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

/**
 * Tells the errors worth another try from the final ones.
 */
public final class ErrorClassifier {

    private ErrorClassifier() {
    }

    /**
     * A failed or timed-out connection may pass on a later try; any other error would fail again.
     */
    public static boolean isRetryable(Throwable error) {
        return error instanceof IOException || error instanceof TimeoutException;
    }
}
