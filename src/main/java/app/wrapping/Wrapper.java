/*
 * A Provider that hands back the object it was built with on every get; get never reads id.
 */
package app.wrapping;

import com.google.firebase.inject.Provider;

/**
 * Provides the app module itself (id 6).
 */
public final class Wrapper implements Provider {
    public final Object module;
    public final int id;

    public Wrapper(Object module, int id) {
        this.module = module;
        this.id = id;
    }

    @Override
    public Object get() {
        return module;
    }
}
