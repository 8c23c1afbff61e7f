package callables;

import di.Dependencies;

import java.util.concurrent.Callable;

import model.Address;


import storage.Clock;

import store.StoreHolder;

/**
 * Kind 4: the user whose data must be loaded, or null when the store already holds this user's.
 */
public final class DependencyCallable implements Callable<Object> {
    public final int kind;
    public final Dependencies dependencies;
    public final Address user;

    public DependencyCallable(int kind, Dependencies dependencies, Address user) {
        this.kind = kind;
        this.dependencies = dependencies;
        this.user = user;
    }

    @Override
    public Object call() {
        if (user == null) {
            return null;
        }
        Clock clock = (Clock) ((StoreHolder) dependencies.store).cache.value;
        return user.id.equals(clock.getString("USER_ID_TAG", null)) ? null : user;
    }
}
