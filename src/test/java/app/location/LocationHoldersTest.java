/*
 * Checks DetailHolder and PlaceHolder, each of which keeps the latest value from its source
 * wrapped in Optional and resets to Optional.empty() when the connectivity stream emits. It also
 * checks SubjectForwarder, which passes accepted values on to its target subject. One
 * PublishSubject serves as every holder's connection stream, so emitting on it drives the reset.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import core.ConnectivityProvider;

import dto.PagingList;
import dto.PlaceSummary;

import entity.SessionEvent;

import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Optional;

import org.junit.Test;

import signal.ClearSignal;

import sources.DetailSource;
import sources.FavoritesSource;

public class LocationHoldersTest {

    private final PublishSubject<Object> connection = PublishSubject.create();
    /**
     * ConnectivityProvider is implemented by a lambda that returns the shared subject.
     */
    private final ConnectivityProvider connectivity = () -> connection;

    @Test
    public void detailHoldsTheLatestSummaryUntilTheConnectionChanges() {
        DetailSource source = new DetailSource();
        DetailHolder holder = new DetailHolder(source, connectivity);
        PlaceSummary summary = new PlaceSummary() {
        };

        // Until the source emits, the holder has no value at all, rather than an empty Optional.
        assertFalse(holder.detail.hasValue());
        source.uiStateUpdates.onNext(summary);
        assertEquals(Optional.of(summary), holder.detail.getValue());
        connection.onNext(ClearSignal.INSTANCE);
        assertEquals(Optional.empty(), holder.detail.getValue());
    }

    @Test
    public void placeHoldsTheLatestListUntilTheConnectionChanges() {
        FavoritesSource source = new FavoritesSource();
        PlaceHolder holder = new PlaceHolder(source, connectivity);
        PagingList first = new PagingList() {
        };
        PagingList second = new PagingList() {
        };

        source.updates.onNext(first);
        source.updates.onNext(second);
        // A subscriber joining after both emissions receives only the latest list, then the empty
        // value when the connection emits.
        TestObserver<Object> late = new TestObserver<>();
        holder.place.subscribe(late);
        late.assertValues(Optional.of(second));
        connection.onNext(ClearSignal.INSTANCE);
        late.assertValues(Optional.of(second), Optional.empty());
    }

    @Test
    public void forwarderPassesValuesOn() {
        PublishSubject<Object> target = PublishSubject.create();
        TestObserver<Object> seen = new TestObserver<>();
        target.subscribe(seen);
        SessionEvent session = new SessionEvent() {
        };

        // The two forwarders differ in their second constructor argument, yet both pass values
        // through unchanged.
        new SubjectForwarder(target, 0).accept(Optional.empty());
        new SubjectForwarder(target, 1).accept(session);
        seen.assertValues(Optional.empty(), session);
    }
}
