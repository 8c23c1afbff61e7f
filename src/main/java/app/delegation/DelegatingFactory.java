package app.delegation;

import com.google.firebase.inject.Provider;

/**
 * Binds its source's value under another type: each id is one such binding, and the value is the
 * source's own.
 */
public final class DelegatingFactory implements Provider {
    public final Provider source;
    public final int id;

    public DelegatingFactory(Provider source, int id) {
        this.source = source;
        this.id = id;
    }

    @Override
    public Object get() {
        return source.get();
    }
}
