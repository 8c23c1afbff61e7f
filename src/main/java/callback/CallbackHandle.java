package callback;

/**
 * A callback that a callback target is given to call back; only its identity is handed on.
 */
public interface CallbackHandle {
}
