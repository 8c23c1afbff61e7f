package disposal;

import io.reactivex.rxjava3.disposables.Disposable;

public final class DisposableUtils {

    private DisposableUtils() {
    }

    /**
     * Disposes the subscription if there is one.
     */
    public static void disposeSafely(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /** As disposeSafely. */
    public static void dispose(Disposable disposable) {
        disposeSafely(disposable);
    }
}
