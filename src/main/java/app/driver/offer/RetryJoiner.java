package app.driver.offer;

import com.google.firebase.inject.Provider;

/**
 * Joins the sources of a sender: the values of its sources, in order; kind 1 is the retrying
 * sender, 0 the plain one.
 */
public final class RetryJoiner implements Provider {
    public final Provider[] sources;
    public final int kind;

    public RetryJoiner(Provider auth, Provider router, Provider pipeline, Provider retry, Provider fallbackRouter, int kind) {
        this.sources = new Provider[]{auth, router, pipeline, retry, fallbackRouter};
        this.kind = kind;
    }

    /** The graph's form: sender, authenticator, monitor and scheduler. */
    public RetryJoiner(Object module, Provider sender, Provider authenticator, Provider monitor, Provider scheduler) {
        this.sources = new Provider[]{sender, authenticator, monitor, scheduler};
        this.kind = 0;
        module.getClass();
    }

    @Override
    public Object get() {
        Object[] values = new Object[sources.length];
        for (int i = 0; i < sources.length; i++) {
            values[i] = sources[i].get();
        }
        return values;
    }
}
