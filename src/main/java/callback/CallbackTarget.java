package callback;

/**
 * Takes the callback that it calls back.
 */
public interface CallbackTarget {

    void setCallback(CallbackHandle callback);
}
