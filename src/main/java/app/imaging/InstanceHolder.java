package app.imaging;

import com.google.firebase.inject.Provider;

/**
 * Provides the one instance it was given.
 */
public final class InstanceHolder implements Provider {
    public final Object instance;

    public InstanceHolder(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
