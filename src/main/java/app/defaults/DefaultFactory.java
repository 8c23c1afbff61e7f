package app.defaults;

import com.google.firebase.inject.Provider;

/**
 * Provides nothing: the value of an optional binding that is not set.
 */
public final class DefaultFactory implements Provider {
    public static final DefaultFactory instance = new DefaultFactory();

    @Override
    public Object get() {
        return null;
    }
}
