package futures;

/**
 * Told how a future ended: with its value, or with the throwable that failed or cancelled it.
 */
public interface FutureResultCallback {

    void onSuccess(Object value);

    void onFailure(Throwable error);
}
