package app.mapping;

import app.location.ComponentOwner;

import com.google.firebase.inject.Provider;

import network.HttpClient;

import sources.MapSource;

/**
 * Makes a value from its source's: 6 the HTTP client, 7 the component owner of a map source;
 * the other ids pass the source's value on.
 */
public final class MappedFactory implements Provider {
    public final Provider source;
    public final int id;

    public MappedFactory(Provider source, int id) {
        this.source = source;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 6:
                source.get();
                return new HttpClient();
            case 7:
                return new ComponentOwner((MapSource) source.get());
            default:
                return source.get();
        }
    }
}
