package repository;

import app.model.AccountModel;

import entity.ActiveSession;

import io.reactivex.rxjava3.core.Single;

/**
 * Stand-in for the taxi service's account server (no server here): keeps the driver's profile and
 * account in memory and answers an update with the profile or account as saved.
 */
public class AccountApi {

    public ActiveSession saved;
    public AccountModel account;

    public Single<ActiveSession> update(ActiveSession profile) {
        return Single.fromCallable(() -> {
            saved = profile.copy();
            return saved.copy();
        });
    }

    public Single<AccountModel> updateAccount(AccountModel edited) {
        return Single.fromCallable(() -> {
            account = edited.copy();
            return account.copy();
        });
    }
}
