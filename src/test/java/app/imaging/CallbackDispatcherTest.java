/*
 * Checks that an ItemRepository fed from a session through StoreSource keeps ItemStore's keys
 * equal to the session state's items each time readySubject emits, skipping null entries and
 * clearing the store when a fresh ScreenState is set.
 */
package app.imaging;

import static org.junit.Assert.assertEquals;

import app.domain.usecase.RideSessionManager;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Arrays;
import java.util.Collections;

import model.Item;

import org.junit.Test;

import signal.ClearSignal;

import state.ScreenState;

import store.ItemStore;

public class CallbackDispatcherTest {

    @Test
    public void theStoredItemsFollowTheSessionStatesItems() {
        RideSessionManager session = new RideSessionManager(Schedulers.trampoline());
        components.ViewComponent component = new components.ViewComponent();
        component.session = session;
        ItemStore store = new ItemStore(null);
        // The repository is not kept; constructing it is enough to wire the session to the store.
        new app.location.ItemRepository(new sources.StoreSource(component), store, PublishSubject::create);
        ScreenState state = new ScreenState();
        state.items = Arrays.asList(new Item("a"), null, new Item("b"));
        session.state = state;

        session.readySubject.onNext(ClearSignal.INSTANCE);
        assertEquals(new java.util.HashSet<>(Arrays.asList("a", "b")), store.items.keySet());
        session.state = new ScreenState();
        session.readySubject.onNext(ClearSignal.INSTANCE);
        assertEquals(Collections.emptySet(), store.items.keySet());
    }
}
