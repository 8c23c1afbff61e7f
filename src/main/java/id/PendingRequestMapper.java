/*
 * For one address, builds a live stream that joins its connection status with its selection state;
 * the predicate filters out the active session's address. Both methods go through the same
 * CachedStore, whose coordinator is cast to SyncCoordinator.
 */
package id;

import model.Address;

import app.location.SelectionObservables;
import app.location.SyncCoordinator;
import app.presentation.MultiFunction;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Objects;
import java.util.Optional;

import store.CachedStore;
import channels.ChannelMatcher;
import channels.ChannelState;

import model.ActiveSession;
import driverstatus.ConnectionStatus;

public final class PendingRequestMapper implements Predicate, Function {
    public final CachedStore client;

    public PendingRequestMapper(CachedStore cachedStore) {
        this.client = cachedStore;
    }

    @Override
    public final Object apply(Object obj) {
        Address address = (Address) obj;
        CachedStore cachedStore = this.client;
        ChannelState channelState = ((SyncCoordinator) cachedStore.coordinator).channelState;
        PublishSubject events = channelState.events;
        ChannelMatcher matcher = new ChannelMatcher(address, 0);
        ObservableFilter filter = new ObservableFilter<>(events, matcher);
        MultiFunction mapper = new MultiFunction(9);
        ObservableMap map = new ObservableMap<>(filter, mapper);
        // The current status from the map is emitted first, if there is one, so subscribers get a
        // value without waiting; concat then moves on to live events matched to this address and
        // mapped by MultiFunction(9).
        Maybe maybe = Maybe.fromOptional(Optional.ofNullable((ConnectionStatus) channelState.statusByAddress.get(address)));
        Objects.requireNonNull(maybe, "other is null");
        Observable observable = maybe.toObservable();
        Objects.requireNonNull(observable, "source1 is null");
        // combineLatest emits only after both the status stream and the selection stream have
        // produced a value, then again on each change, merging the pair through
        // ChannelMatcher(address, 5).
        return Observable.combineLatest(Observable.concat(observable, map), ((SelectionObservables) cachedStore.selections).observeFor(address), new ChannelMatcher(address, 5));
    }

    /**
     * True for every address except the one held in the active session, so that address is
     * excluded.
     */
    @Override
    public final boolean test(Object obj) {
        return !((Address) obj).equals(((ActiveSession) ((SyncCoordinator) this.client.coordinator).source.component.session.sessionState).address);
    }
}
