package app.domain.usecase;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Logs that an update the ride session asked for failed.
 */
public final class UpdateErrorHandler implements Consumer<Throwable> {
    public final RideSessionManager manager;
    public final int kind;

    public UpdateErrorHandler(RideSessionManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        // Kind 0: the tariff selection could not be updated; the old one stays.
        manager.log.error("Unable to update the tariff selection", error);
    }
}
