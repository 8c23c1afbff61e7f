package app.bridge;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * A bridge step's running subscription, null when none runs.
 */
public final class BridgeHandle {
    public Disposable subscription;
}
