package pending;

import callback.CallbackHandle;

/**
 * The callback last set on a target, and whether the target is done, after which a new callback
 * is kept here but no longer handed on.
 */
public final class CallbackState {
    public CallbackHandle callback;
    public boolean done;
}
