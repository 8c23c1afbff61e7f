package app.combine;

import com.google.firebase.inject.Provider;

/**
 * Gathers the values of its sources, in order, into one array.
 */
public final class CombinedFactory implements Provider {
    public final Provider[] sources;
    public final int id;

    public CombinedFactory(Provider first, Provider second, Provider third, int id) {
        this.sources = new Provider[]{first, second, third};
        this.id = id;
    }

    public CombinedFactory(Provider first, Provider second) {
        this.sources = new Provider[]{first, second};
        this.id = -1;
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
