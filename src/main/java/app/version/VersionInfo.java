package app.version;

import app.location.ActionSync;
import app.location.SelectionObservables;

import core.ConnectivityProvider;

import com.google.firebase.inject.Provider;

import sources.ListSource;

import usecase.OfferUseCase;

/**
 * Kind 2 makes the offers' sync from the use case, the list source, the connectivity and the
 * selection streams; kind 4 gathers its sources' values.
 */
public final class VersionInfo implements Provider {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;
    public final int kind;

    public VersionInfo(Provider first, Provider second, Provider third, Provider fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 2) {
            return new ActionSync((OfferUseCase) first.get(), (ListSource) second.get(), (ConnectivityProvider) third.get(), (SelectionObservables) fourth.get());
        }
        return new Object[]{first.get(), second.get(), third.get(), fourth.get()};
    }
}
