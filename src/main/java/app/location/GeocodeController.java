/*
 * Geocodes places from two merged inputs. One is the session's location subject, filtered by
 * BindingHandler kind 0, with each passing location recorded as lastPlace. The other is items
 * pushed into actions, filtered by kind 1 and mapped by kind 2. The merged stream goes through a
 * DispatchingCallback inside switchMapMaybe. Separately, each change of the session's ready state
 * pushes a ClearSignal into actions. GeocodeEventConsumer writes pending, lastResult, lastPlace
 * and stateSubject, so this class and that consumer share the controller's state.
 */
package app.location;

import model.ConfigSnapshot;
import routing.GeocodeResult;

import app.presenter.DispatchingCallback;

import app.core2.BindingHandler;

import app.driver.ResultMapper;

import components.ViewComponent;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.mixed.ObservableSwitchMapMaybe;
import io.reactivex.rxjava3.internal.operators.observable.ObservableDistinctUntilChanged;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import logging.Logger;

import core.AppComponent;

import sources.GeocodeModule;

import geocoding.Geocoder;

import app.domain.usecase.RideSessionManager;
import ride.SessionMapper;

public final class GeocodeController {
    /**
     * Starts true and is set false by GeocodeEventConsumer once a result arrives.
     */
    public boolean pending;
    public final PublishSubject actions = PublishSubject.create();
    public GeocodeResult lastResult;
    /**
     * Replays the latest GeocodeResult to new subscribers, and it is written only after lastResult
     * has been stored.
     */
    public final BehaviorSubject stateSubject;
    public ConfigSnapshot lastPlace;
    public final Logger logger;
    /** Set once the screen stops following the driver's place: locations are then no longer geocoded. */
    public boolean cancelled;

    public GeocodeController(AppComponent appComponent, Geocoder contextProvider, GeocodeModule geocodeModule) {
        CompositeDisposable disposables = new CompositeDisposable();
        this.logger = Logger.forClass(GeocodeController.class);
        this.stateSubject = BehaviorSubject.create();
        this.pending = true;
        BehaviorSubject locationSubject = ((ViewComponent) appComponent.provider.instance).session.locationSubject;
        BindingHandler locationFilter = new BindingHandler(this, 0);
        locationSubject.getClass();
        // doOnNext records the location as lastPlace before it is merged and geocoded.
        Observable locations = new ObservableFilter<>(locationSubject, locationFilter).doOnNext(new GeocodeEventConsumer(this, 1));
        BindingHandler actionFilter = new BindingHandler(this, 1);
        ObservableFilter requested = new ObservableFilter<>(actions, actionFilter);
        BindingHandler actionMapper = new BindingHandler(this, 2);
        // merge interleaves both inputs in arrival order, so a ClearSignal action can cut in
        // between locations.
        Observable sources = Observable.merge(locations, new ObservableMap<>(requested, actionMapper));
        DispatchingCallback geocoder = new DispatchingCallback(17, this, contextProvider);
        sources.getClass();
        // Only the most recent request is geocoded
        disposables.add(new ObservableSwitchMapMaybe(sources, geocoder, false).subscribe());
        RideSessionManager session = geocodeModule.component.session;
        BehaviorSubject readySubject = session.readySubject;
        SessionMapper sessionMapper = new SessionMapper(session, 1);
        readySubject.getClass();
        ObservableMap ready = new ObservableMap<>(readySubject, sessionMapper);
        ResultMapper comparer = new ResultMapper(19);
        // distinctUntilChanged always passes the first mapped ready value and then passes only
        // values the comparer finds different. For example, mapped values A, A, B give two
        // ClearSignals, one for A and one for B.
        disposables.add(new ObservableDistinctUntilChanged<>(ready, Functions.identity(), comparer).subscribe(new GeocodeEventConsumer(this, 0)));
    }
}
