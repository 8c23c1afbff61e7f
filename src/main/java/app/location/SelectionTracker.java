package app.location;

import sources.GeocodeModule;

import components.ViewComponent;

import core.ConnectivityProvider;

import app.domain.usecase.RideSessionManager;
import ride.SessionMapper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import com.google.firebase.messaging.A_2;

import app.presenter.DispatchConsumer;

/**
 * Mirrors session readiness into two BehaviorSubjects, so late subscribers get the latest mapped
 * value.
 */
public final class SelectionTracker {
    public final BehaviorSubject sessionState;
    public final BehaviorSubject componentState;
    public final GeocodeModule geocodeModule;

    public SelectionTracker(GeocodeModule geocodeModule, ConnectivityProvider connectivity) {
        super();
        // Both subjects start empty. Subscribers get nothing until readySubject emits.
        this.sessionState = BehaviorSubject.create();
        this.componentState = BehaviorSubject.create();
        this.geocodeModule = geocodeModule;
        CompositeDisposable disposables = new CompositeDisposable();
        RideSessionManager session = geocodeModule.component.session;
        BehaviorSubject readySubject = session.readySubject;
        SessionMapper sessionMapper = new SessionMapper(session, 0);
        readySubject.getClass();
        // Both mapped streams feed SubjectForwarder kind 0, which casts to Optional, so
        // sessionMapper and componentMapper must emit Optional values.
        Disposable sessionUpdates = new ObservableMap<>(readySubject, sessionMapper).subscribe(new SubjectForwarder(this.sessionState, 0));
        ViewComponent component = geocodeModule.component;
        BehaviorSubject componentReady = component.session.readySubject;
        A_2 componentMapper = new A_2(component, 18);
        componentReady.getClass();
        disposables.addAll(sessionUpdates, new ObservableMap<>(componentReady, componentMapper).subscribe(new SubjectForwarder(this.componentState, 0)), connectivity.connectionState().subscribe(new DispatchConsumer(this, 10)));
    }

    /** The ride group's state as the tracker keeps it: the last snapshot of it. */
    public static final class GroupState {
        /** Null until the first snapshot has come. */
        public GroupSnapshot snapshot;
    }

    /** A snapshot of the ride's group: its members (a model.MemberList), the user's companions (a model.CompanionList) and the user's profile (a model.Profile). */
    public static final class GroupSnapshot {
        public Object members;
        public Object companions;
        public Object profile;
    }

    /** Where the tracker keeps the ride group's state. */
    public static final class GroupStore {
        public final GroupState state = new GroupState();
    }

    public final GroupStore store = new GroupStore();
}
