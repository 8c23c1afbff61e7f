/*
 * Hands out one of the parent component's values by id. The matching provider field is read from
 * the parent on each get call, not when the factory is built, so a provider that is set on the
 * parent later is still the one used.
 */
package app.factory;

import app.di.AppComponent;

/**
 * A value of the parent component: the provider with the id, in the order 0 client, 1 session,
 * 2 context factory, 3 transport, 4 repository, 5 handler, 6 token, 7 auth, 8 pipeline, 9 retry,
 * 10 storage, 11 context.
 */
public final class ScopedFactory implements com.google.firebase.inject.Provider {
    public final AppComponent parent;
    public final int id;

    public ScopedFactory(AppComponent parent, int id) {
        this.parent = parent;
        this.id = id;
    }

    @Override
    public Object get() {
        AppComponent parent = this.parent;
        switch (id) {
            case 0:
                return parent.clientProvider.get();
            case 1:
                return parent.sessionProvider.get();
            case 2:
                return parent.contextFactory.get();
            case 3:
                return parent.transportProvider.get();
            case 4:
                return parent.repositoryProvider.get();
            case 5:
                return parent.handlerProvider.get();
            case 6:
                return parent.tokenProvider.get();
            case 7:
                return parent.authProvider.get();
            case 8:
                return parent.pipelineProvider.get();
            case 9:
                return parent.retryProvider.get();
            case 10:
                return parent.storageProvider.get();
            // Any id outside 0 to 10 lands here, negative ones included, so an id of 12 or -1
            // yields the context instead of failing.
            default:
                return parent.contextProvider.get();
        }
    }
}
