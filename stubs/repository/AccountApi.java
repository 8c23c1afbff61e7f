package repository;

import entity.ActiveSession;

import io.reactivex.rxjava3.core.Single;

/**
 * Stand-in for the taxi service's account server (no server here): keeps the driver's profile in
 * memory and answers an update with the profile as saved.
 */
public class AccountApi {

    public ActiveSession saved;

    public Single<ActiveSession> update(ActiveSession profile) {
        return Single.fromCallable(() -> {
            saved = profile.copy();
            return saved.copy();
        });
    }
}
