package handlers;

import io.reactivex.rxjava3.functions.Consumer;

import session.LocationPermissionChecker;

/** Kind 21: a change of the location providers makes the checker check again. */
public final class LocationConsumer implements Consumer<Object> {
    public final LocationPermissionChecker checker;
    public final int kind;

    public LocationConsumer(LocationPermissionChecker checker, int kind) {
        this.checker = checker;
        this.kind = kind;
    }

    @Override
    public void accept(Object providersOn) {
        checker.update(false);
    }
}
