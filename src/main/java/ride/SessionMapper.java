package ride;

import app.domain.usecase.RideSessionManager;

import io.reactivex.rxjava3.functions.Function;

import java.util.Optional;

import model.ActiveSession;

/**
 * Maps each readiness of the ride session to what it holds now, chosen by kind.
 */
public final class SessionMapper implements Function<Object, Object> {
    public final RideSessionManager session;
    public final int kind;

    public SessionMapper(RideSessionManager session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public Object apply(Object ready) {
        if (kind == 0) {
            return Optional.ofNullable(session.sessionState);
        }
        // Kind 1: the zone the driver works in, if the session has one.
        ActiveSession state = (ActiveSession) session.sessionState;
        return Optional.ofNullable(state != null ? state.zone : null);
    }
}
