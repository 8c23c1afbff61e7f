package app.bridge;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * A phone verification under way: by SMS (type 1) or by missed call (type 2).
 */
public final class Verification {
    public static final int SMS = 1;
    public static final int MISSED_CALL = 2;

    public final int type;
    /** The request to the provider; disposing it drops the provider's answer. */
    public final CompositeDisposable request = new CompositeDisposable();
    public boolean verified;

    public Verification(int type) {
        this.type = type;
    }

    public int verificationType() {
        return type;
    }

    /**
     * Stops waiting for the provider's answer.
     */
    public void cancel() {
        request.dispose();
    }
}
