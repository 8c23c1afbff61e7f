package app.factory;

import app.modules.StorageModule;

import com.google.firebase.inject.Provider;

/**
 * One stage of the storage module's client chain: the delegate's value as the module provides it.
 */
public final class ProvidedFactory implements Provider {
    public final StorageModule module;
    public final Provider delegate;
    public final int id;

    public ProvidedFactory(StorageModule module, Provider delegate, int id) {
        this.module = module;
        this.delegate = delegate;
        this.id = id;
    }

    @Override
    public Object get() {
        Object value = delegate.get();
        module.getClass();
        return value;
    }
}
