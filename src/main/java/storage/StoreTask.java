/*
 * Turns a refresh answer into a deferred write. The returned Completable stores the answer's
 * payload, as text, under the user id tag of the Clock held in the store's cache.
 */
package storage;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;

import model.RefreshResponse;


import store.StoreHolder;

/**
 * Kind 1: keeps the loaded user's data in the tag store.
 */
public final class StoreTask implements Function<Object, Completable> {
    public final StoreHolder store;
    public final int kind;

    public StoreTask(StoreHolder store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Completable apply(Object response) {
        // Nothing is written until the Completable is subscribed. put also sends the new value to
        // any subject that watches that tag.
        return Completable.fromAction(() -> ((Clock) store.cache.value).put("USER_ID_TAG", String.valueOf(((RefreshResponse) response).payload)));
    }
}
