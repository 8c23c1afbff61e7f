package app.domain.usecase;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Logs that an update the ride session asked for was accepted.
 */
public final class UpdateSuccessHandler implements Consumer<Object> {
    public final RideSessionManager manager;
    public final int kind;

    public UpdateSuccessHandler(RideSessionManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void accept(Object reply) {
        // Kind 0: the tariffs of the driver's vehicle type were added to the selection.
        manager.log.info("Tariff selection updated: {}", reply);
    }
}
