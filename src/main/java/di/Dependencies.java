package di;

import session.BaseSession;

/**
 * What loading the user's data after the init needs: the store (a StoreHolder) and the session
 * that asks the server.
 */
public final class Dependencies {
    public final Object store;
    public final BaseSession session;

    public Dependencies(Object store, BaseSession session) {
        this.store = store;
        this.session = session;
    }
}
