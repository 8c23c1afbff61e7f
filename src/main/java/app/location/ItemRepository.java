/*
 * Serves items from an ItemStore through ItemSource. Lookups and observation read store.items, and
 * observation goes through store.repository. The constructor keeps the store updated from two
 * merged inputs. The first is the session's ready state, mapped by CallbackDispatcher kind 15,
 * deduplicated, then mapped by MappingFunction 28. The second is connection-state signals mapped
 * by ResultMapper 26. Each merged value is handed to a SyncTask on the store.
 */
package app.location;

import model.Item;

import app.factory.MappingFunction;
import app.imaging.CallbackDispatcher;
import app.driver.ResultMapper;

import sync.SyncTask;

import sources.StoreSource;

import store.ItemStore;

import core.ConnectivityProvider;

import items.ItemSource;

import app.domain.usecase.RideSessionManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Objects;

import java.util.Collection;

public final class ItemRepository implements ItemSource {
    public final ItemStore store;

    public ItemRepository(StoreSource source, ItemStore store, ConnectivityProvider connectivity) {
        super();
        CompositeDisposable disposables = new CompositeDisposable();
        this.store = store;
        RideSessionManager session = source.component.session;
        session.getClass();
        CallbackDispatcher dispatcher = new CallbackDispatcher(session, 15);
        BehaviorSubject readySubject = session.readySubject;
        readySubject.getClass();
        // Repeats are dropped before the second mapping, so ready state triggers a store update
        // only when the dispatched value changes. Connection signals are not deduplicated and
        // reach the store every time.
        Observable ready = new ObservableMap<>(readySubject, dispatcher).distinctUntilChanged();
        MappingFunction mapping = new MappingFunction(28);
        ready.getClass();
        ObservableMap readyItems = new ObservableMap<>(ready, mapping);
        PublishSubject signals = connectivity.connectionState();
        ResultMapper signalMapper = new ResultMapper(26);
        signals.getClass();
        Observable updates = Observable.merge(readyItems, new ObservableMap<>(signals, signalMapper));
        // Checked here so that a missing store fails at construction, not when the first update
        // arrives.
        Objects.requireNonNull(store);
        disposables.addAll(updates.subscribe(new SyncTask(store, 26)));
    }

    @Override
    public final Observable observeItems() {
        ItemStore store = this.store;
        // The values are taken at the moment of the call and passed to the repository, which
        // builds the returned Observable.
        Collection values = store.items.values();
        return store.repository.observe(values);
    }

    @Override
    public final Collection items() {
        return this.store.items.values();
    }

    @Override
    public final Item item(String path) {
        // Items are keyed by their path string.
        return this.store.items.get(path);
    }
}
