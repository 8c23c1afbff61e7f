package repository;

import app.domain.usecase.RideSessionManager;

import io.reactivex.rxjava3.core.Single;

import model.ActiveSession;
import model.ApiError;
import model.ServerResponse;

import protocol.SessionStateMessage;

/**
 * Where the driver's work profile is saved: the dispatch server, which sends it as the session's
 * state after the sign-in and answers an update with the profile as it keeps it, or refuses it.
 */
public class AccountApi {

    public final RideSessionManager session;

    public AccountApi(RideSessionManager session) {
        this.session = session;
    }

    public Single<ActiveSession> update(ActiveSession profile) {
        SessionStateMessage update = new SessionStateMessage();
        update.state = profile;
        return session.request(update).map(answer -> {
            if (answer instanceof ServerResponse) {
                throw new ApiError(((ServerResponse) answer).code, "The server refused the profile.");
            }
            return (ActiveSession) ((SessionStateMessage) answer).state;
        });
    }
}
