package app.driver.offer;

import app.location.DetailHolder;
import app.location.HeaderHolder;
import app.location.PlaceHolder;
import app.location.SelectionTracker;

import core.ConnectivityProvider;

import com.google.firebase.inject.Provider;

import app.location.SelectionObservables;

import channels.FavoriteUseCase;

import sources.DetailSource;
import sources.DraftSource;
import sources.FavoritesSource;
import sources.GeocodeModule;
import sources.SelectionSource;

/**
 * Makes one value of the component from its sources. With a source and the connectivity: 6 the
 * place holder, 7 the selection tracker, 8 the detail holder, 9 the header holder. The selection
 * form gives the selections of the draft source's session. Any other form passes its first source's
 * value on.
 */
public final class ValueFactory implements Provider {
    public final Provider source;
    public final Provider second;
    public final int kind;

    public ValueFactory(Provider source, Provider second, int kind) {
        this.source = source;
        this.second = second;
        this.kind = kind;
    }

    /** The selection form. */
    public ValueFactory(Provider source, char unused) {
        this(source, null, -1);
    }

    public ValueFactory(Provider source, byte unused) {
        this(source, null, -2);
    }

    public ValueFactory(Provider source) {
        this(source, null, -3);
    }

    @Override
    public Object get() {
        switch (kind) {
            case -1:
                return new SelectionObservables((DraftSource) source.get(), new FavoriteUseCase());
            case 6:
                return new PlaceHolder((FavoritesSource) source.get(), (ConnectivityProvider) second.get());
            case 7:
                return new SelectionTracker((GeocodeModule) source.get(), (ConnectivityProvider) second.get());
            case 8:
                return new DetailHolder((DetailSource) source.get(), (ConnectivityProvider) second.get());
            case 9:
                return new HeaderHolder((SelectionSource) source.get(), (ConnectivityProvider) second.get());
            default:
                return source.get();
        }
    }
}
